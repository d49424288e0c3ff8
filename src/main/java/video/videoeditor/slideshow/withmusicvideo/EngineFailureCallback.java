/*
 * Failure path of a new engine: under the manager lock, sets engineState back to 1 so no load
 * counts as in progress, and marks the failed engine destroyable.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EngineFailureCallback implements FailureCallback {
    private final JavascriptEngineManager manager;
    private final JsEngine engine;

    EngineFailureCallback(JavascriptEngineManager manager, JsEngine engine) {
        this.manager = manager;
        this.engine = engine;
    }

    @Override
    public final void onFailure() {
        synchronized (this.manager.lock) {
            this.manager.engineState = 1;
            ClientLog.log("Failed loading new engine. Marking new engine destroyable.");
            this.engine.markDestroyable();
        }
    }
}
