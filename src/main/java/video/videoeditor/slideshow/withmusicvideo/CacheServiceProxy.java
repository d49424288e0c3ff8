/*
 * Acts as the client-side binder proxy for ICacheService. request writes the CacheRequest into a
 * parcel, sends transaction code 1 to the remote binder and reads a CacheResponse from the reply.
 * The descriptor string given to the base class names the interface the remote binder is expected
 * to implement.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class CacheServiceProxy extends RemoteProxyBase implements ICacheService {

    CacheServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.cache.ICacheService");
    }

    @Override
    public final CacheResponse request(CacheRequest request) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, request);
        Parcel reply = transactWithReply(1, data);
        CacheResponse response = ParcelUtils.readParcelable(reply, CacheResponse.CREATOR);
        // The reply is recycled only after the response has been read out of it.
        reply.recycle();
        return response;
    }
}
