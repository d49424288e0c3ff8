/*
 * Click handler for the ad webview: calls optOut on the tracker it shares with the touch handler,
 * then forwards the click to the load task's listener.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.view.View;

final class WebViewClickListener implements View.OnClickListener {
    private final WebViewLoadTask parent;
    private final NavigationTracker tracker;

    WebViewClickListener(WebViewLoadTask task, NavigationTracker navigationTracker) {
        this.parent = task;
        this.tracker = navigationTracker;
    }

    @Override
    public final void onClick(View view) {
        this.tracker.optOut();
        // The listener may be null; forwarding is then skipped, but optOut has already run.
        if (this.parent.listener != null) {
            this.parent.listener.onAdClick();
        }
    }
}
