/*
 * Main-thread task that hands the finished request holder to the loader's listener, then cancels
 * and clears the engine.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class AdResultRunnable implements Runnable {
    private final SdkLessAdLoader owner;
    private final AdRequestHolder response;

    AdResultRunnable(SdkLessAdLoader owner, AdRequestHolder response) {
        this.owner = owner;
        this.response = response;
    }

    @Override
    public final void run() {
        owner.listener.onResult(response);
        // The listener is called before teardown, so it runs even when no engine exists.
        if (owner.engineRequest != null) {
            owner.engineRequest.cancel();
            owner.engineRequest = null;
        }
    }
}
