/*
 * Delivers the outcome of a future to a FutureCallback. Futures.addCallback registers it as a
 * listener, so it runs once that future has completed.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.ExecutionException;

final class CallbackTask implements Runnable {
    private final FutureCallback callback;
    private final ListenableFuture future;

    CallbackTask(FutureCallback futureCallback, ListenableFuture listenableFuture) {
        this.callback = futureCallback;
        this.future = listenableFuture;
    }

    @Override
    public final void run() {
        Throwable th;
        try {
            this.callback.onSuccess(this.future.get());
            return;
        } catch (ExecutionException e) {
            th = e.getCause();
        } catch (InterruptedException e2) {
            th = e2;
            Thread.currentThread().interrupt();
        } catch (Exception e3) {
            th = e3;
        }
        this.callback.onFailure(th);
    }
}
