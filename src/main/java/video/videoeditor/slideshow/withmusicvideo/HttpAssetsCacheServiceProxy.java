/*
 * Caller-side proxy that reaches the cache service over a binder. It writes the request into a
 * parcel, runs transaction code 1 and reads the returned file descriptor from the reply.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;

public final class HttpAssetsCacheServiceProxy extends RemoteProxyBase implements HttpAssetsCacheService {
    HttpAssetsCacheServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.ads.internal.httpcache.IHttpAssetsCacheService");
    }

    @Override
    public final ParcelFileDescriptor fetchCachedAsset(HttpAssetsCacheRequest request) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeParcelable(parcel, request);
        parcel = transactWithReply(1, parcel);
        ParcelFileDescriptor result = ParcelUtils.readParcelable(parcel, ParcelFileDescriptor.CREATOR);
        // The reply parcel is recycled only after the descriptor has been read from it.
        parcel.recycle();
        return result;
    }
}
