/*
 * Copies a completed input future's outcome into a SettableAsyncFuture. On success it copies the
 * value; on an ExecutionException it copies the unwrapped cause; otherwise it copies the exception
 * itself.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.ExecutionException;

final class SetFutureTask implements Runnable {
    private final SettableAsyncFuture settableFuture;
    private final ListenableFuture inputFuture;

    SetFutureTask(SettableAsyncFuture settableAsyncFuture, ListenableFuture listenableFuture) {
        this.settableFuture = settableAsyncFuture;
        this.inputFuture = listenableFuture;
    }

    @Override
    public final void run() {
        try {
            this.settableFuture.set(this.inputFuture.get());
        } catch (ExecutionException e) {
            this.settableFuture.setException(e.getCause());
        } catch (InterruptedException e2) {
            Thread.currentThread().interrupt();
            this.settableFuture.setException(e2);
        } catch (Exception e3) {
            this.settableFuture.setException(e3);
        }
    }
}
