/*
 * Failure callback that logs and rejects the waiting EngineReference when its engine fails.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class RejectSessionCallback implements FailureCallback {
    private final EngineReference reference;

    RejectSessionCallback(JsEngine engine, EngineReference engineReference) {
        this.reference = engineReference;
    }

    @Override
    public final void onFailure() {
        ClientLog.log("Rejecting reference for JS Engine.");
        this.reference.reject();
    }
}
