/*
 * Failure half of EngineReference.release, so releaseReference runs whether the reference resolved
 * or was rejected.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ReleaseOnFailureCallback implements FailureCallback {
    private final EngineReference reference;

    ReleaseOnFailureCallback(EngineReference engineReference) {
        this.reference = engineReference;
    }

    @Override
    public final void onFailure() {
        this.reference.engine.releaseReference();
    }
}
