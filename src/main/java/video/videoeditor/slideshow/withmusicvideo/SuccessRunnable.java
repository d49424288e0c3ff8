/*
 * Passes the task's result to the success listener under the notifier's lock. getResult does not
 * throw here, because the notifier posts this runnable only after isSuccessful returned true.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class SuccessRunnable implements Runnable {
    private final SuccessNotifier notifier;
    private final Task task;

    SuccessRunnable(SuccessNotifier successNotifier, Task task) {
        this.notifier = successNotifier;
        this.task = task;
    }

    @Override
    public final void run() {
        synchronized (this.notifier.lock) {
            if (this.notifier.listener != null) {
                this.notifier.listener.onSuccess(this.task.getResult());
            }
        }
    }
}
