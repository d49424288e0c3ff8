/*
 * Tears down one web view: runs the engine's teardown listener on it first, then destroys it, in
 * that order so the listener still gets a live web view.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EngineReadyRunnable implements Runnable {
    private final EngineReadyCallback callback;
    private final AdWebViewApi webView;

    EngineReadyRunnable(EngineReadyCallback engineReadyCallback, AdWebViewApi adWebViewApi) {
        this.callback = engineReadyCallback;
        this.webView = adWebViewApi;
    }

    @Override
    public final void run() {
        EngineReadyCallback engineReadyCallback = this.callback;
        AdWebViewApi webView = this.webView;
        engineReadyCallback.engine.teardown.onValue(webView);
        webView.destroy();
    }
}
