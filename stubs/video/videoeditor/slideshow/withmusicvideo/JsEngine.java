// Stand-in for an ad-SDK piece: the JS engine future with its reference count
package video.videoeditor.slideshow.withmusicvideo;

final class JsEngine extends CallbackFuture<AdWebViewApi> {
    final ValueListener<AdWebViewApi> teardown;
    private int references;
    private boolean destroyable;
    JsEngine(ValueListener<AdWebViewApi> teardown) { this.teardown = teardown; }
    EngineReference newReference() {
        EngineReference reference = new EngineReference(this);
        synchronized (this) {
            references++;
        }
        then(new AcceptSessionCallback(this, reference), new RejectSessionCallback(this, reference));
        return reference;
    }
    synchronized void markDestroyable() { destroyable = true; }
    synchronized void releaseReference() { references--; }
}
