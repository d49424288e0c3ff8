// Stand-in for an ad-SDK piece: main-thread handler
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Handler;

final class UiThreadUtils {
    static final Handler mainHandler = MainThreadUtil.handler;
}
