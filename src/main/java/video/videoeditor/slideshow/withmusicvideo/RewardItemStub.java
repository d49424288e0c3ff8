/*
 * Service-side base that answers reward item transactions by calling the subclass's getters and
 * writing each result into the reply parcel.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;

public abstract class RewardItemStub extends ServiceStub implements RewardItemInterface {
    public RewardItemStub() {
        super("com.google.android.gms.ads.internal.reward.client.IRewardItem");
    }

    @Override
    protected final boolean dispatchTransaction(final int n, final Parcel parcel, final Parcel parcel2, final int n2) {
        // Code 1 returns the type string and code 2 the amount. Any other code returns false,
        // meaning the transaction was not handled here.
        switch (n) {
            default : {
                return false;
            }
            case 2 : {
                final int amount = this.getAmount();
                // The no-exception marker is written before the value, following the Android
                // convention for parcel replies.
                parcel2.writeNoException();
                parcel2.writeInt(amount);
                return true;
            }
            case 1 : {
                final String type = this.getType();
                parcel2.writeNoException();
                parcel2.writeString(type);
                return true;
            }
        }
    }
}
