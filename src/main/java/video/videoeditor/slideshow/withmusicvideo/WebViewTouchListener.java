/*
 * Touch handler for the ad webview: each touch event calls optOut on the shared tracker and
 * notifies the task's listener if one is set.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.view.MotionEvent;
import android.view.View;

final class WebViewTouchListener implements View.OnTouchListener {
    private final WebViewLoadTask parent;
    private final NavigationTracker tracker;

    WebViewTouchListener(WebViewLoadTask task, NavigationTracker navigationTracker) {
        this.parent = task;
        this.tracker = navigationTracker;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.tracker.optOut();
        if (this.parent.listener != null) {
            this.parent.listener.onAdClick();
        }
        // Returning false leaves the event unconsumed, so the view still processes it.
        return false;
    }
}
