/*
 * A completion handler that posts a FailureRunnable to its executor when the task is neither
 * successful nor canceled, which for a completed task means it holds an exception.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class FailureNotifier<TResult> implements CompletionHandler<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @GuardedBy("mLock")
    OnFailureListener listener;

    public FailureNotifier(Executor executor, OnFailureListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onTaskComplete(Task<TResult> task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            // Posting is skipped when the listener is null, and FailureRunnable checks the
            // listener again under the lock.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new FailureRunnable(this, task));
        }
    }
}
