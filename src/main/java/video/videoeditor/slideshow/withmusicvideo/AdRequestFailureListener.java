/*
 * When the engine fails to load, passes the owning runnable's request id to the shared
 * pending-response store's cancelRequest.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class AdRequestFailureListener implements FailureCallback {
    private final AdRequestRunnable owner;

    AdRequestFailureListener(AdRequestRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {
        SdkLessAdLoader.pendingResponses.cancelRequest(owner.requestId);
    }
}
