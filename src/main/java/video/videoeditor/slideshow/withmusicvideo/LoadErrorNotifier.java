/*
 * Posted when webview creation fails; reports back to the task's manager a response carrying only
 * the task's request holder, other fields null.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class LoadErrorNotifier implements Runnable {
    private final WebViewLoadTask parent;

    LoadErrorNotifier(WebViewLoadTask task) {
        this.parent = task;
    }

    @Override
    public final void run() {
        this.parent.adManager.handleResponse(new AdResponse(this.parent.response, null, null, null, null, null, null, null));
    }
}
