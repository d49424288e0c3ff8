/*
 * Blocking helpers around Task. await returns at once for a finished task; otherwise it registers
 * one latch-backed listener for success, failure and cancellation, waits up to the timeout, then
 * turns the outcome into a return value or a checked exception. forException builds a task that is
 * already completed with the given exception.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class Tasks {

    interface BlockingListener extends OnCanceledListener, OnFailureListener, OnSuccessListener<Object> {
    }


    /**
     * The latch has a count of one, so whichever outcome fires first releases await, and later
     * countDown calls do nothing.
     */
    static final class CountDownListener implements BlockingListener {
        private final CountDownLatch latch = new CountDownLatch(1);

        private CountDownListener() {
        }

        @Override
        public final void onCanceled() {
            this.latch.countDown();
        }

        @Override
        public final void onFailure(Exception exception) {
            this.latch.countDown();
        }

        @Override
        public final void onSuccess(Object obj) {
            this.latch.countDown();
        }

        public final boolean await(long j, TimeUnit timeUnit) throws InterruptedException {
            return this.latch.await(j, timeUnit);
        }
    }

    public static <T> T await(Task<T> task, long j, TimeUnit timeUnit) throws InterruptedException, ExecutionException, TimeoutException {
        Checks.checkNotMainThread();
        Checks.checkNotNull(task, "Task must not be null");
        Checks.checkNotNull(timeUnit, "TimeUnit must not be null");
        // Fast path for a finished task, with no listener or latch involved.
        if (task.isComplete()) {
            return getCompletedResult(task);
        }
        CountDownListener blockingListener = new CountDownListener();
        // If a TaskImpl completes between isComplete and this call, its add-listener methods drain
        // the queue themselves, so the latch is still released.
        registerBlockingListener(task, blockingListener);
        // The latch's await returns false when the timeout elapses first; for example, a 5-second
        // wait on a task that never completes ends in TimeoutException.
        if (blockingListener.await(j, timeUnit)) {
            return getCompletedResult(task);
        }
        throw new TimeoutException("Timed out waiting for Task");
    }

    public static <TResult> Task<TResult> forException(Exception exception) {
        TaskImpl<TResult> taskImpl = new TaskImpl<>();
        taskImpl.setException(exception);
        return taskImpl;
    }

    /**
     * Maps each outcome: success returns the result, cancellation becomes CancellationException,
     * and anything else becomes an ExecutionException wrapping the stored exception.
     */
    private static <T> T getCompletedResult(Task<T> task) throws ExecutionException {
        if (task.isSuccessful()) {
            return task.getResult();
        }
        if (task.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(task.getException());
    }

    private static void registerBlockingListener(Task<?> task, BlockingListener listener) {
        task.addOnSuccessListener(ListenerExecutors.awaitExecutor, (OnSuccessListener) listener);
        task.addOnFailureListener(ListenerExecutors.awaitExecutor, (OnFailureListener) listener);
        // On a Task that does not override addOnCanceledListener, this throws
        // UnsupportedOperationException after the other two listeners have already been added.
        task.addOnCanceledListener(ListenerExecutors.awaitExecutor, (OnCanceledListener) listener);
    }
}
