package video.videoeditor.slideshow.withmusicvideo;

/**
 * A {@link Runnable} that cancels a task.
 *
 * @see MainThreadUtil#handler
 */
final class BackgroundTaskCanceller implements Runnable {
    /** The task to cancel. */
    private final AdRendererBackgroundTask task;

    /**
     * Creates a {@link BackgroundTaskCanceller}.
     *
     * @param task the task to cancel
     */
    BackgroundTaskCanceller(AdRendererBackgroundTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // Runs on the main thread. The base cancel() is empty, so only an overriding subclass does
        // anything here.
        task.cancel();
    }
}
