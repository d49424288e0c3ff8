package video.videoeditor.slideshow.withmusicvideo;

/**
 * A {@link Runnable} that posts the result of an {@link AdRendererBackgroundTask} on the main
 * thread.
 *
 * @see MainThreadUtil#handler
 */
final class BackgroundTaskResultPoster implements Runnable {
    /** The render task to inform about the ad response. */
    private final AdRendererBackgroundTask task;

    /** The ad response. */
    private final AdResponse result;

    /**
     * Creates a {@link BackgroundTaskResultPoster}.
     *
     * @param task the render task to inform about the ad response
     * @param result the ad response
     */
    BackgroundTaskResultPoster(AdRendererBackgroundTask task, AdResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        // Taking renderLock makes the callback wait until runInBackground has released it, so the
        // listener never overlaps this task's rendering.
        synchronized (task.renderLock) {
            task.listener.onAdRendered(result);
        }
    }
}
