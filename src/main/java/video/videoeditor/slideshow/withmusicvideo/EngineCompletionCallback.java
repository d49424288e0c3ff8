/*
 * When the web view reports completion, this schedules JavascriptEngineManager.checkLoaded on the
 * main handler after RECHECK_DELAY_MS (10 000 ms). That gives the script that long to send
 * /jsLoaded before the engine is rejected and its web view destroyed.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EngineCompletionCallback implements CompletionCallback {
    private final JavascriptEngineManager manager;
    private final JsEngine engine;
    private final AdWebViewApi webView;

    EngineCompletionCallback(JavascriptEngineManager manager, JsEngine engine,
            AdWebViewApi webView) {
        this.manager = manager;
        this.engine = engine;
        this.webView = webView;
    }

    @Override
    public final void onComplete() {
        // Copied into finals so the anonymous Runnable can capture them.
        final JavascriptEngineManager manager = this.manager;
        final JsEngine engine = this.engine;
        final AdWebViewApi webView = this.webView;
        Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                manager.checkLoaded(engine, webView);
            }
        };
        ActivityLauncher.mainHandler.postDelayed(runnable, JsEngineTimeouts.RECHECK_DELAY_MS);
    }
}
