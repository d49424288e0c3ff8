/*
 * When run, fails the given future with a new TimeoutException. Futures.withTimeout schedules it
 * to run at the deadline.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.TimeoutException;

final class TimeoutTask implements Runnable {
    private final SettableAsyncFuture future;

    TimeoutTask(SettableAsyncFuture settableAsyncFuture) {
        this.future = settableAsyncFuture;
    }

    @Override
    public final void run() {
        this.future.setException(new TimeoutException());
    }
}
