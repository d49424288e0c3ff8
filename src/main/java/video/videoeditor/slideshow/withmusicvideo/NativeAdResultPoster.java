package video.videoeditor.slideshow.withmusicvideo;

/**
 * A {@link Runnable} that posts the result of an {@link NativeAdRenderer2} on the main thread.
 *
 * @see MainThreadUtil#handler
 */
final class NativeAdResultPoster implements Runnable {
    /** The render task to inform about the ad response. */
    private final NativeAdRenderer2 renderer;

    /** The ad response. */
    private final AdResponse result;

    /**
     * Creates a {@link NativeAdResultPoster}.
     *
     * @param renderer the render task to inform about the ad response
     * @param result the ad response
     */
    NativeAdResultPoster(NativeAdRenderer2 renderer, AdResponse result) {
        this.renderer = renderer;
        this.result = result;
    }

    @Override
    public final void run() {
        // Runs on the main thread with no lock, once per post.
        renderer.listener.onAdRendered(result);
    }
}
