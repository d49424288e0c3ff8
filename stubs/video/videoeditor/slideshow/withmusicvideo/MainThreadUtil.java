// Stand-in for an ad-SDK piece: main-thread handler
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Handler;
import android.os.Looper;

final class MainThreadUtil {
    static final Handler handler = new Handler(Looper.getMainLooper());
}
