// Stand-in for an ad-SDK piece: video controller binder lookup
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;

final class VideoControllerStub {
    static VideoController asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        return iface instanceof VideoController ? (VideoController) iface : new VideoControllerProxy(binder);
    }
}
