/*
 * Passes the task's stored exception to the failure listener under the notifier's lock, skipping
 * the call if the listener is null by then.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class FailureRunnable implements Runnable {
    private final FailureNotifier notifier;
    private final Task task;

    FailureRunnable(FailureNotifier failureNotifier, Task task) {
        this.notifier = failureNotifier;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.notifier.lock) {
            if (this.notifier.listener != null) {
                this.notifier.listener.onFailure(this.task.getException());
            }
        }
    }
}
