/*
 * Declares a binder interface with one call that exchanges a CacheRequest for a CacheResponse and
 * may throw RemoteException.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

public interface ICacheService extends IInterface {

    CacheResponse request(CacheRequest request) throws RemoteException;
}
