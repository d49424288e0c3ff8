/*
 * Base for executor services whose submitted tasks are wrapped in TaskFuture, so every submit
 * variant hands back a ListenableFuture. AbstractExecutorService.submit creates its task through
 * the overridden newTaskFor, and the casts to ListenableFuture depend on TaskFuture being one.
 * Subclasses still supply execute and the shutdown methods.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;

import javax.annotation.Nullable;

@Keep
public abstract class ListenableExecutorService extends AbstractExecutorService implements ListenableExecutor {
    @Override
    public final ListenableFuture<?> submitListenable(Runnable runnable) {
        return (ListenableFuture) super.submit(runnable);
    }

    @Override
    public final <T> ListenableFuture<T> submitListenable(Callable<T> callable) {
        return (ListenableFuture) super.submit(callable);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Runnable runnable, T t) {
        return new TaskFuture<>(runnable, t);
    }

    @Override
    protected final <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
        return new TaskFuture<>(callable);
    }

    /**
     * Calls submitListenable, which calls super.submit, so this override does not recurse into
     * itself.
     */
    @Override
    public Future<?> submit(Runnable runnable) {
        return submitListenable(runnable);
    }

    @Override
    public Future submit(Runnable runnable, @Nullable Object obj) {
        return (ListenableFuture) super.submit(runnable, obj);
    }

    @Override
    public <T> Future<T> submit(Callable<T> callable) {
        return submitListenable(callable);
    }
}
