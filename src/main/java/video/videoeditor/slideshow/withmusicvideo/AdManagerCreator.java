/*
 * Declares one Binder call asking a remote creator to build an ad manager, returned as a raw
 * IBinder.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;

public interface AdManagerCreator extends IInterface {
    IBinder createAdManager(IObjectWrapper context, AdSize2 adSizeParcel, String adUnitId, AdRequestConfig config, int flags1, int flags2);
}
