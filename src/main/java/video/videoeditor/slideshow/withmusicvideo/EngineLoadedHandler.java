/*
 * Handles the script's /jsLoaded message: under the manager lock, unless the engine's status is -1
 * or 1, it marks the manager loaded, resolves the engine with its web view and makes it current.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class EngineLoadedHandler implements GmsgHandler {
    private final JavascriptEngineManager manager;
    private final JsEngine engine;
    private final AdWebViewApi webView;

    EngineLoadedHandler(JavascriptEngineManager manager, JsEngine engine,
            AdWebViewApi webView) {
        this.manager = manager;
        this.engine = engine;
        this.webView = webView;
    }

    @Override
    public final void handle(Object unused, Map map) {
        synchronized (this.manager.lock) {
            if ((this.engine.getStatus() == -1 || this.engine.getStatus() == 1)) {
                return;
            }
            this.manager.engineState = 0;
            // Runs before resolve so the initializer's message routes exist before waiting callers
            // get the web view.
            this.manager.webViewInitializer.onValue(this.webView);
            this.engine.resolve(this.webView);
            this.manager.engine = this.engine;
            ClientLog.log("Successfully loaded JS Engine.");
        }
    }
}
