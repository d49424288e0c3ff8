/*
 * Queues listener runnables with their executors until execute() is first called, then dispatches
 * them all; a runnable added later is dispatched at once. The lock guards both the queue and the
 * executed flag, so each runnable is dispatched exactly once, whether it was added before or after
 * execute.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

@Keep
final class ExecutionList {
    private boolean executed;
    private final Object lock;
    private final List<Runnable> runnables;

    public ExecutionList() {
        this.lock = new Object();
        this.runnables = new ArrayList<>();
        this.executed = false;
    }

    /**
     * Repeated calls return without effect because executed stays true.
     */
    public final void execute() {
        List arrayList = new ArrayList();
        synchronized (this.lock) {
            if (this.executed) {
                return;
            }
            arrayList.addAll(this.runnables);
            this.runnables.clear();
            this.executed = true;
        }
        // Pending listeners run outside the lock.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((Runnable) arrayList.get(i)).run();
        }
    }

    public final void add(Runnable runnable, Executor executor) {
        synchronized (this.lock) {
            if (this.executed) {
                // Dispatch here happens while the lock is held.
                executor.execute(runnable);
            } else {
                // Keeps the runnable paired with its executor, so execute() later hands it to that
                // executor and not to the calling thread.
                this.runnables.add(() -> executor.execute(runnable));
            }
        }
    }
}
