/*
 * Runnable that destroys one web view when run; LoadTimeoutRunnable hands one to DirectExecutor
 * after rejecting.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class TimeoutDestroyer implements Runnable {
    private final AdWebViewApi webView;

    private TimeoutDestroyer(AdWebViewApi webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        this.webView.destroy();
    }

    static Runnable forWebView(AdWebViewApi webView) {
        return new TimeoutDestroyer(webView);
    }
}
