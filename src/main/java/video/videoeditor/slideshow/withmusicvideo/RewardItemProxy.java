/*
 * Client-side binder proxy that reads a reward's amount and type from a remote object. It sends
 * transaction code 1 for the type and code 2 for the amount, matching the codes RewardItemStub
 * dispatches on.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.Parcel;

public final class RewardItemProxy extends RemoteProxyBase implements RewardItemInterface {
    RewardItemProxy(final IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    @Override
    public final int getAmount() {
        // The reply parcel is recycled only after its value has been read into a local, and the
        // same holds in getType.
        final Parcel transactWithReply = this.transactWithReply(2, this.obtainParcel());
        final int int1 = transactWithReply.readInt();
        transactWithReply.recycle();
        return int1;
    }

    @Override
    public final String getType() {
        final Parcel transactWithReply = this.transactWithReply(1, this.obtainParcel());
        final String string = transactWithReply.readString();
        transactWithReply.recycle();
        return string;
    }
}
