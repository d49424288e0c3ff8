/*
 * For Futures.transformSync: applies a synchronous function to a completed input future's value
 * and stores the result in the output future.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

final class TransformTask implements Runnable {
    private final SettableAsyncFuture settableFuture;
    private final SyncFunction function;
    private final ListenableFuture inputFuture;

    TransformTask(SettableAsyncFuture settableAsyncFuture, SyncFunction syncFunction, ListenableFuture listenableFuture) {
        this.settableFuture = settableAsyncFuture;
        this.function = syncFunction;
        this.inputFuture = listenableFuture;
    }

    @Override
    public final void run() {
        try {
            this.settableFuture.set(this.function.apply(this.inputFuture.get()));
        } catch (CancellationException e) {
            this.settableFuture.cancel(true);
        } catch (ExecutionException e) {
            // Falls back to the ExecutionException itself when it has no cause, so setException
            // never receives null.
            Throwable cause = e.getCause();
            this.settableFuture.setException(cause != null ? cause : e);
        } catch (InterruptedException e2) {
            Thread.currentThread().interrupt();
            this.settableFuture.setException(e2);
        } catch (Exception e3) {
            this.settableFuture.setException(e3);
        }
    }
}
