package video.videoeditor.slideshow.withmusicvideo;

/**
 * Callers request this reference, pass it the action that they want to perform on the
 * JS Engine, then they release it.  The engine should not be used after being released.
 */
public final class EngineReference extends CallbackFuture<AdWebViewHost> {
    final JsEngine engine;
    private boolean released;
    private final Object lock;

    public EngineReference(JsEngine engine) {
        this.lock = new Object();
        this.engine = engine;
    }

    /**
     * A second call returns at once. When the reference resolves, the session is ended and the
     * engine reference released; on failure only the release runs.
     */
    public final void release() {
        synchronized (this.lock) {
            if (this.released) {
                return;
            }
            this.released = true;
            then(new EndSessionCallback(this), new NoOpFailureCallback());
            then(new ReleaseEngineCallback(this), new ReleaseOnFailureCallback(this));
        }
    }

}
