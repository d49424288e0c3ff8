package video.videoeditor.slideshow.withmusicvideo;

/**
 * A {@link Runnable} that posts the result of an {@link NonWebAdRenderer} on the main thread.
 *
 * @see MainThreadUtil#handler
 */
final class NonWebResultPoster implements Runnable {
    /** The render task to inform about the ad response. */
    private final NonWebAdRenderer renderer;

    /** The ad response. */
    private final AdResponse result;

    /**
     * Creates a {@link NonWebResultPoster}.
     *
     * @param renderer the render task to inform about the ad response
     * @param result the ad response
     */
    NonWebResultPoster(NonWebAdRenderer renderer, AdResponse result) {
        this.renderer = renderer;
        this.result = result;
    }

    @Override
    public final void run() {
        // Runs on the main thread. Unlike BackgroundTaskResultPoster, no lock is taken, and the
        // listener is called once per post.
        renderer.listener.onAdRendered(result);
    }
}
