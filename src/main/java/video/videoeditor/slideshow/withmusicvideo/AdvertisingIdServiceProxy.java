/*
 * Client-side proxy that turns AdvertisingIdService calls into binder transactions through
 * RemoteProxyBase2. Each call builds a request stamped with the service's interface token and
 * sends it with a fixed code: 1 for the ID, 6 for the flag and 2 for the setter. The call then
 * reads one value from the reply.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdvertisingIdServiceProxy extends RemoteProxyBase2 implements AdvertisingIdService {
    AdvertisingIdServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }

    @Override
    public final String getId() throws RemoteException {
        Parcel reply = transactAndRead(1, createRequestParcel());
        String id = reply.readString();
        // transactAndRead hands the reply to this method, so it is recycled here once the value is
        // read.
        reply.recycle();
        return id;
    }

    @Override
    public final boolean isLimitAdTrackingEnabled() throws RemoteException {
        Parcel reply = transactAndRead(6, createRequestParcel());
        boolean enabled = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return enabled;
    }

    @Override
    public final boolean setAdTrackingLimited(boolean enableTracking) throws RemoteException {
        Parcel request = createRequestParcel();
        // The argument is ignored; the service is always called with true.
        ParcelUtils.writeBoolean(request, true);
        Parcel reply = transactAndRead(2, request);
        boolean succeeded = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return succeeded;
    }
}
