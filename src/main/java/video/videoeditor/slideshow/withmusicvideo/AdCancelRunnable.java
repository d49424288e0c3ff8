/*
 * Cancels the owning loader's current ad engine on the main thread, if one exists, and clears it
 * so a repeat run does nothing.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class AdCancelRunnable implements Runnable {
    private final SdkLessAdLoader owner;

    AdCancelRunnable(SdkLessAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.engineRequest != null) {
            owner.engineRequest.cancel();
            owner.engineRequest = null;
        }
    }
}
