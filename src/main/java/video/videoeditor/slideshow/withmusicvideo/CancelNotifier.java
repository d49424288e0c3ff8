/*
 * A completion handler that reacts only to a canceled task, posting a CancelRunnable to its
 * executor so the canceled listener runs there; other outcomes are ignored.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class CancelNotifier<TResult> implements CompletionHandler<TResult> {
    final Object lock = new Object();
    private final Executor executor;
    @GuardedBy("mLock")
    OnCanceledListener listener;

    public CancelNotifier(Executor executor, OnCanceledListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onTaskComplete(Task task) {
        if (task.isCanceled()) {
            // This null check only skips posting. CancelRunnable checks the listener again under
            // the same lock when it actually runs.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new CancelRunnable(this));
        }
    }
}
