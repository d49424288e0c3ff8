/*
 * Listener that runs when the result future completes. It cancels the pending background work,
 * allowing interruption, but only when the result future ended by being cancelled.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Future;

final class CancelPropagationTask
        implements Runnable {

    private final SettableAsyncFuture future;
    private final Future pendingFuture;

    CancelPropagationTask(SettableAsyncFuture future, Future pendingFuture) {
        this.future = future;
        this.pendingFuture = pendingFuture;
    }

    @Override
    public final void run() {
        SettableAsyncFuture future = this.future;
        Future pendingFuture = this.pendingFuture;
        // Normal completion or failure of the result future leaves the pending work untouched.
        if (future.isCancelled()) {
            pendingFuture.cancel(true);
        }
    }
}
