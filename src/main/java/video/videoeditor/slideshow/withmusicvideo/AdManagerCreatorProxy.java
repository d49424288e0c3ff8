/*
 * Client-side Binder proxy for the creator interface. It packs the arguments into a request
 * parcel, sends transaction code 2 and takes the new ad manager's strong binder from the reply.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.Parcel;

public final class AdManagerCreatorProxy extends RemoteProxyBase implements AdManagerCreator {

    AdManagerCreatorProxy(IBinder baseProxy) {
        super(baseProxy, "com.google.android.gms.ads.internal.client.IAdManagerCreator");
    }

    @Override
    public IBinder createAdManager(IObjectWrapper context, AdSize2 adSizeParcel, String adUnitId, AdRequestConfig config, int flags1, int flags2) {

        // Arguments must be written in exactly this order, because the remote side reads them by
        // position.
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, context);
        ParcelUtils.writeParcelable(data, adSizeParcel);
        data.writeString(adUnitId);
        ParcelUtils.writeParcelable(data, config);
        // a fixed version number is sent in place of flags1
        data.writeInt(12451000);
        data.writeInt(flags2);

        // Code 2 selects the create call on the remote side; any other code would invoke a
        // different remote method.
        Parcel reply = transactWithReply(2, data);
        // The binder must be read before the reply is recycled, and readStrongBinder can yield
        // null when none was written.
        IBinder adManagerBinder = reply.readStrongBinder();
        reply.recycle();
        return adManagerBinder;
    }
}
