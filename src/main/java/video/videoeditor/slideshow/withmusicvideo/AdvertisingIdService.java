/*
 * Binder contract for reading the advertising ID and for reading or setting the limit-ad-tracking
 * flag.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

public interface AdvertisingIdService extends IInterface {
    String getId() throws RemoteException;

    boolean isLimitAdTrackingEnabled() throws RemoteException;

    boolean setAdTrackingLimited(boolean limitTracking) throws RemoteException;
}
