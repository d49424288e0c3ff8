/*
 * When a new engine resolves, under the manager lock this marks the manager loaded and makes that
 * engine current; any different engine that was current is marked destroyable rather than
 * destroyed at once.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EngineSuccessCallback implements SuccessCallback {
    private final JavascriptEngineManager manager;
    private final JsEngine engine;

    EngineSuccessCallback(JavascriptEngineManager manager, JsEngine engine) {
        this.manager = manager;
        this.engine = engine;
    }

    @Override
    public final void onSuccess(Object obj) {
        synchronized (this.manager.lock) {
            this.manager.engineState = 0;
            if (this.manager.engine != null && this.engine != this.manager.engine) {
                ClientLog.log("New JS engine is loaded, marking previous one as destroyable.");
                this.manager.engine.markDestroyable();
            }
            this.manager.engine = this.engine;
        }
    }
}
