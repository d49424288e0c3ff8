/*
 * When run, cancels the target future with interruption if the source future was cancelled. A
 * source that finished normally or failed leaves the target untouched.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Future;

final class PropagateCancelTask implements Runnable {
    private final ListenableFuture source;
    private final Future target;

    PropagateCancelTask(ListenableFuture listenableFuture, Future future) {
        this.source = listenableFuture;
        this.target = future;
    }

    @Override
    public final void run() {
        ListenableFuture listenableFuture = this.source;
        Future future = this.target;
        if (listenableFuture.isCancelled()) {
            future.cancel(true);
        }
    }
}
