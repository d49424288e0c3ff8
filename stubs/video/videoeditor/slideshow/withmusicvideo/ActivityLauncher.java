// Stand-in for an ad-SDK piece: main-thread handler, request ids and intent launch
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import java.util.UUID;

/**
 * Only launch(Runnable) posts work; the Context launches do nothing.
 */
final class ActivityLauncher {
    static final Handler mainHandler = MainThreadUtil.handler;
    static final Handler handler = MainThreadUtil.handler;
    static String newRequestId() { return UUID.randomUUID().toString(); }
    static String generateRequestId() { return newRequestId(); }
    static String resolveUrl(String url) { return url; }
    static void launch(Runnable r) { mainHandler.post(r); }
    static void launch(Context context, String url, String tag) {}
    static void launch(Context context, Intent intent) {}
}
