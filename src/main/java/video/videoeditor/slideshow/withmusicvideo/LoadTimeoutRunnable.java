/*
 * Posted by createEngine to run after LOAD_TIMEOUT_MS: under the manager lock, unless the engine's
 * status is -1 or 1, it rejects the engine and destroys its web view on DirectExecutor, with the
 * same guard as checkLoaded.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class LoadTimeoutRunnable implements Runnable {
    private final JavascriptEngineManager manager;
    private final JsEngine engine;
    private final AdWebViewApi webView;

    LoadTimeoutRunnable(JavascriptEngineManager manager, JsEngine engine,
            AdWebViewApi webView) {
        this.manager = manager;
        this.engine = engine;
        this.webView = webView;
    }

    @Override
    public final void run() {
        synchronized (this.manager.lock) {
            if ((this.engine.getStatus() == -1 || this.engine.getStatus() == 1)) {
                return;
            }
            this.engine.reject();
            DirectExecutor.executor.execute(TimeoutDestroyer.forWebView(this.webView));
            ClientLog.log("Could not receive loaded message in a timely manner. Rejecting.");
        }
    }
}
