/*
 * A future that already holds its value when it is constructed: both get() overloads return that
 * value without waiting, cancel() always refuses, and isDone() is always true. Its listener list
 * is executed at construction, so each added listener is dispatched immediately.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

@Keep
final class ImmediateSuccessfulFuture<T> implements ListenableFuture<T> {
    private final T value;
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
    public final T get() {
        return this.value;
    }

    @Override
    public final T get(long j, TimeUnit timeUnit) {
        return this.value;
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
     * Executing the empty list here is what makes later addListener calls dispatch at once instead
     * of queuing.
     */
    ImmediateSuccessfulFuture(T t) {
        this.value = t;
        this.listeners.execute();
    }
}
