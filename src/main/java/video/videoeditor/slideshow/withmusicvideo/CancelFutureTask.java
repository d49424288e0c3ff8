/*
 * Cancels a future, interrupting it if it is running, unless it has already completed.
 * Futures.withTimeout uses it to stop the pending timeout once the result future settles.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Future;

final class CancelFutureTask implements Runnable {
    private final Future future;

    CancelFutureTask(Future future) {
        this.future = future;
    }

    @Override
    public final void run() {
        Future future = this.future;
        if (!future.isDone()) {
            future.cancel(true);
        }
    }
}
