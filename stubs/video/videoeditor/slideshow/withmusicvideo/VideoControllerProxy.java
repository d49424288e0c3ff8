// Stand-in for an ad-SDK piece: sending side of the video controller
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;

final class VideoControllerProxy extends RemoteProxyBase implements VideoController {
    VideoControllerProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.client.IVideoController"); }
}
