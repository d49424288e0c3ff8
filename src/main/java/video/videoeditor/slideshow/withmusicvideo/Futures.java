/*
 * Static helpers that create, wait on and combine ListenableFutures. The blocking getters wait
 * with a timeout and return a default on any failure, after cancelling the future and reporting
 * the error. Each combinator creates a SettableAsyncFuture as its output and registers listeners
 * on the input that complete it, either directly through SetFutureTask or TransformTask or through
 * a further future returned by a function. It also registers a PropagateCancelTask so that
 * cancelling the output cancels the input. withTimeout adds a scheduled TimeoutTask and cancels
 * that timer once the output completes.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

@Keep
public final class Futures {
    /**
     * The timeout comes from the futureTimeout flag, in milliseconds. Any failure (timeout,
     * interruption, execution failure or cancellation) cancels the future, logs it, reports it
     * through reportError and returns t. An interruption also restores the thread's interrupt
     * flag.
     */
    public static <T> T getOrDefault(Future<T> future, T t) {
        Exception e;
        try {
            return future.get(FlagSource.getInstance().get(FlagKeys.futureTimeout).longValue(), TimeUnit.MILLISECONDS);
        } catch (InterruptedException e1) {
            e = e1;
            future.cancel(true);
            ClientLog.warn("InterruptedException caught while resolving future.", e);
            Thread.currentThread().interrupt();
        } catch (Exception e2) {
            e = e2;
            future.cancel(true);
            ClientLog.error("Error waiting for future.", e);
        }
        AdSettings.getErrorReporter().reportError(e, "Futures.resolveFuture");
        return t;
    }

    /**
     * Works like getOrDefault but uses the caller's timeout, and reports failures through
     * reportException.
     */
    public static <T> T getOrDefaultWithTimeout(Future<T> future, T t, long j, TimeUnit timeUnit) {
        Exception e;
        try {
            return future.get(j, timeUnit);
        } catch (InterruptedException e1) {
            e = e1;
            future.cancel(true);
            ClientLog.warn("InterruptedException caught while resolving future.", e);
            Thread.currentThread().interrupt();
        } catch (Exception e2) {
            e = e2;
            future.cancel(true);
            ClientLog.error("Error waiting for future.", e);
        }
        AdSettings.getErrorReporter().reportException(e, "Futures.resolveFuture");
        return t;
    }

    public static <T> ImmediateFailedFuture<T> immediateFailedFuture(Throwable th) {
        return new ImmediateFailedFuture<>(th);
    }

    public static <T> ImmediateSuccessfulFuture<T> immediateFuture(T t) {
        return new ImmediateSuccessfulFuture<>(t);
    }

    /**
     * Example: with j = 500 and MILLISECONDS, TimeoutTask fails the output with TimeoutException
     * if the input has not settled after 500 ms. If the output completes first, its
     * CancelFutureTask listener cancels the scheduled timer.
     */
    public static <V> ListenableFuture<V> withTimeout(ListenableFuture<V> listenableFuture, long j, TimeUnit timeUnit, ScheduledExecutorService scheduledExecutorService) {
        SettableAsyncFuture settableAsyncFuture = new SettableAsyncFuture();
        propagateCancel(settableAsyncFuture, listenableFuture);
        ScheduledFuture schedule = scheduledExecutorService.schedule(new TimeoutTask(settableAsyncFuture), j, timeUnit);
        setFuture(listenableFuture, settableAsyncFuture);
        settableAsyncFuture.addListener(new CancelFutureTask(schedule), DirectExecutor.INSTANCE);
        return settableAsyncFuture;
    }

    /**
     * On success the input's value is copied to the output. A failure that is an instance of cls
     * is passed to asyncFunction on executor, and the future it returns completes the output; any
     * other failure becomes the output's exception. For example, with cls = IOException, a
     * FileNotFoundException is recovered while an IllegalStateException passes through.
     */
    public static <V, X extends Throwable> ListenableFuture<V> catching(ListenableFuture<? extends V> listenableFuture, Class<X> cls, AsyncFunction<? super X, ? extends V> asyncFunction, Executor executor) {
        SettableAsyncFuture settableAsyncFuture = new SettableAsyncFuture();
        propagateCancel(settableAsyncFuture, listenableFuture);
        listenableFuture.addListener(() -> {
            Throwable cause;
            try {
                settableAsyncFuture.set(listenableFuture.get());
                return;
            } catch (ExecutionException e) {
                cause = e.getCause();
            } catch (InterruptedException e) {
                cause = e;
                Thread.currentThread().interrupt();
            } catch (Exception e) {
                cause = e;
            }
            // Matching failures are recovered through the fallback function.
            if (cls.isInstance(cause)) {
                // Wraps the cause in an already-completed future so that transform applies the
                // function on the given executor.
                setFuture(transform(immediateFuture((X) cause), asyncFunction, executor), settableAsyncFuture);
                return;
            }
            settableAsyncFuture.setException(cause);
        }, DirectExecutor.INSTANCE);
        return settableAsyncFuture;
    }

    /**
     * The listener runs on executor and does nothing if the output is already cancelled. Otherwise
     * it applies the function to the input value and chains the returned future into the output.
     * If the input was cancelled, the output is cancelled too. A failure of the input or of apply
     * becomes the output's exception.
     */
    public static <A, B> ListenableFuture<B> transform(ListenableFuture<A> listenableFuture, AsyncFunction<? super A, ? extends B> asyncFunction, Executor executor) {
        SettableAsyncFuture settableAsyncFuture = new SettableAsyncFuture();
        listenableFuture.addListener(() -> {
            if (settableAsyncFuture.isCancelled()) {
                return;
            }
            try {
                setFuture(asyncFunction.apply(listenableFuture.get()), settableAsyncFuture);
            } catch (CancellationException e) {
                settableAsyncFuture.cancel(true);
            } catch (ExecutionException e) {
                settableAsyncFuture.setException(e.getCause());
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                settableAsyncFuture.setException(e);
            } catch (Exception e) {
                settableAsyncFuture.setException(e);
            }
        }, executor);
        propagateCancel(settableAsyncFuture, listenableFuture);
        return settableAsyncFuture;
    }

    /**
     * Works like transform, but the function returns a plain value, which TransformTask applies on
     * executor.
     */
    public static <A, B> ListenableFuture<B> transformSync(ListenableFuture<A> listenableFuture, SyncFunction<A, B> syncFunction, Executor executor) {
        SettableAsyncFuture<B> settableAsyncFuture = new SettableAsyncFuture<>();
        listenableFuture.addListener(new TransformTask(settableAsyncFuture, syncFunction, listenableFuture), executor);
        propagateCancel(settableAsyncFuture, listenableFuture);
        return settableAsyncFuture;
    }

    /**
     * Adds a listener to the first future that cancels the second once the first is cancelled.
     * Callers pass the output first and the input second.
     */
    private static <A, B> void propagateCancel(ListenableFuture<A> listenableFuture, Future<B> future) {
        listenableFuture.addListener(new PropagateCancelTask(listenableFuture, future), DirectExecutor.INSTANCE);
    }

    public static <V> void addCallback(ListenableFuture<V> listenableFuture, FutureCallback<V> futureCallback, Executor executor) {
        listenableFuture.addListener(new CallbackTask(futureCallback, listenableFuture), executor);
    }

    /**
     * Chains a future into the output: SetFutureTask copies its result or failure, and cancelling
     * the output cancels that future.
     */
    private static <V> void setFuture(ListenableFuture<? extends V> listenableFuture, SettableAsyncFuture<V> settableAsyncFuture) {
        propagateCancel(settableAsyncFuture, listenableFuture);
        listenableFuture.addListener(new SetFutureTask(settableAsyncFuture, listenableFuture), DirectExecutor.INSTANCE);
    }
}
