// Stand-in for an ad-SDK piece: platform thread helpers
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Handler;
import android.os.Looper;

final class Platform {
    static final Handler mainHandler = MainThreadUtil.handler;
    static boolean isMainThread() { return Looper.myLooper() == Looper.getMainLooper(); }
}
