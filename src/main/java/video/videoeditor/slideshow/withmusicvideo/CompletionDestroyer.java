/*
 * Runnable that destroys one web view when run; checkLoaded hands one to DirectExecutor after
 * rejecting an engine that never reported loading.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class CompletionDestroyer implements Runnable {
    private final AdWebViewApi webView;

    private CompletionDestroyer(AdWebViewApi webView) {
        this.webView = webView;
    }

    @Override
    public final void run() {
        this.webView.destroy();
    }

    static Runnable forWebView(AdWebViewApi webView) {
        return new CompletionDestroyer(webView);
    }
}
