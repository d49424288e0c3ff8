/*
 * A future that has already failed when it is constructed: get() always throws an
 * ExecutionException wrapping the stored cause, cancel() always refuses, and isDone() is always
 * true. Its listener list is executed in the constructor, so ExecutionList.add dispatches every
 * listener added later immediately.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@Keep
final class ImmediateFailedFuture<T> implements ListenableFuture<T> {
    private final Throwable failure;
    private final ExecutionList listeners = new ExecutionList();

    @Override
    public final void addListener(Runnable runnable, Executor executor) {
        this.listeners.add(runnable, executor);
    }

    @Override
    public final boolean cancel(boolean z) {
        return false;
    }

    @Override
    public final T get() throws ExecutionException {
        throw new ExecutionException(this.failure);
    }

    @Override
    public final T get(long j, TimeUnit timeUnit) throws ExecutionException {
        throw new ExecutionException(this.failure);
    }

    @Override
    public final boolean isCancelled() {
        return false;
    }

    @Override
    public final boolean isDone() {
        return true;
    }

    /**
     * Executing the still-empty list puts it in the executed state. Without this call, listeners
     * would wait in the queue forever.
     */
    ImmediateFailedFuture(Throwable th) {
        this.failure = th;
        this.listeners.execute();
    }
}
