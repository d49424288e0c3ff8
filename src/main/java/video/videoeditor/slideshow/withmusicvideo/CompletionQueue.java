/*
 * Holds the pending completion handlers and runs each one once when drained. Handlers are removed
 * as they are polled, so a later drain sees only the handlers enqueued since the last one.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

final class CompletionQueue<TResult> {
    private final Object lock = new Object();
    @GuardedBy("mLock")
    private Queue<CompletionHandler<TResult>> pending;
    @GuardedBy("mLock")
    private boolean running;

    public final void drain(Task<TResult> task) {
        synchronized (this.lock) {
            // The running flag makes a concurrent or nested drain return at once. The thread
            // already draining also picks up handlers queued meanwhile, because it keeps polling
            // until the queue is empty.
            if (this.pending == null || this.running) {
                return;
            }
            this.running = true;
        }
        while (true) {
            CompletionHandler<TResult> completionHandler;
            synchronized (this.lock) {
                completionHandler = this.pending.poll();
                if (completionHandler == null) {
                    this.running = false;
                    return;
                }
            }
            // Runs outside the lock, so other threads can enqueue while a handler is working.
            completionHandler.onTaskComplete(task);
        }
    }

    public final void enqueue(CompletionHandler<TResult> completionHandler) {
        synchronized (this.lock) {
            if (this.pending == null) {
                this.pending = new ArrayDeque<>();
            }
            this.pending.add(completionHandler);
        }
    }
}
