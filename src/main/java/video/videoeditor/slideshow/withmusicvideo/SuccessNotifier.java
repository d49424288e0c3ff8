/*
 * A completion handler that posts a SuccessRunnable to its executor only when the task succeeded,
 * so the success listener gets the result on that executor; failed and canceled tasks are ignored.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class SuccessNotifier<TResult> implements CompletionHandler<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @GuardedBy("mLock")
    OnSuccessListener<? super TResult> listener;

    public SuccessNotifier(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.executor = executor;
        this.listener = onSuccessListener;
    }

    @Override
    public final void onTaskComplete(Task<TResult> task) {
        if (task.isSuccessful()) {
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new SuccessRunnable(this, task));
        }
    }
}
