/*
 * Success half of EngineReference.release: logs and gives the reference's hold on its engine back
 * through releaseReference.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ReleaseEngineCallback implements SuccessCallback {
    private final EngineReference reference;

    ReleaseEngineCallback(EngineReference engineReference) {
        this.reference = engineReference;
    }

    @Override
    public final void onSuccess(Object obj) {
        ClientLog.log("Releasing engine reference.");
        this.reference.engine.releaseReference();
    }
}
