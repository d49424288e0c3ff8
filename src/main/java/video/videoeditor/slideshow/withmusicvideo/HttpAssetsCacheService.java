/*
 * Binder interface for the remote cache that returns the asset for a request as a file descriptor.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.ParcelFileDescriptor;

public interface HttpAssetsCacheService extends IInterface {
    ParcelFileDescriptor fetchCachedAsset(HttpAssetsCacheRequest request);
}
