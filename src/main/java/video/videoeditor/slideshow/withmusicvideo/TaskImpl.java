/*
 * A completable task whose state is set by setResult or setException, with checkNotComplete
 * guarding against a second completion, and which is read under a single lock. Each add-listener
 * call wraps its listener in a notifier, enqueues it, and drains the queue if the task has already
 * finished. Completing the task drains the queue too, so a listener is called whether it was added
 * before or after completion. Each notifier then uses isSuccessful and isCanceled to decide
 * whether its listener applies, and hands the callback to the executor it was given.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

import javax.annotation.concurrent.GuardedBy;

final class TaskImpl<TResult> extends Task<TResult> {
    private final Object lock = new Object();
    private final CompletionQueue<TResult> completionQueue = new CompletionQueue<>();
    /**
     * Volatile so that isCanceled can read it without taking the lock.
     */
    private volatile boolean canceled;
    @GuardedBy("mLock")
    private boolean complete;
    @GuardedBy("mLock")
    private Exception exception;
    @GuardedBy("mLock")
    private TResult result;

    TaskImpl() {
    }

    @GuardedBy("mLock")
    private final void checkComplete() {
        Checks.checkState(this.complete, "Task is not yet complete");
    }

    @GuardedBy("mLock")
    private final void checkNotComplete() {
        // The expression this.complete ^ true equals !complete: it is true while the task is
        // unfinished and false once the task is complete.
        Checks.checkState(this.complete ^ true, "Task is already complete");
    }

    @GuardedBy("mLock")
    private final void checkCanceled() {
        if (this.canceled) {
            throw new CancellationException("Task is already canceled.");
        }
    }

    /**
     * Reads complete under the lock but drains outside it, so handlers never run while the task
     * lock is held.
     */
    private final void notifyIfComplete() {
        synchronized (this.lock) {
            if (!this.complete) {
                return;
            }
        }
        this.completionQueue.drain(this);
    }

    @Override
    public final Task<TResult> addOnCanceledListener(Executor executor, OnCanceledListener onCanceledListener) {
        this.completionQueue.enqueue(new CancelNotifier(executor, onCanceledListener));
        // Covers listeners added after completion: the earlier drain already emptied the queue, so
        // this drain picks up the new notifier.
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnFailureListener(Executor executor, OnFailureListener onFailureListener) {
        this.completionQueue.enqueue(new FailureNotifier(executor, onFailureListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> onSuccessListener) {
        this.completionQueue.enqueue(new SuccessNotifier(executor, onSuccessListener));
        notifyIfComplete();
        return this;
    }

    @Override
    public final Exception getException() {
        // Returns null while no exception is stored, both before completion and after setResult.
        Exception exception;
        synchronized (this.lock) {
            exception = this.exception;
        }
        return exception;
    }

    @Override
    public final TResult getResult() {
        TResult tResult;
        synchronized (this.lock) {
            // The order matters. An unfinished task is rejected first, then a canceled one, and
            // then a stored exception is rethrown wrapped in TaskRuntimeException; for example,
            // setException(e) followed by getResult() throws with cause e.
            checkComplete();
            checkCanceled();
            if (this.exception != null) {
                throw new TaskRuntimeException(this.exception);
            }
            tResult = this.result;
        }
        return tResult;
    }

    @Override
    public final boolean isCanceled() {
        return this.canceled;
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (this.lock) {
            z = this.complete;
        }
        return z;
    }

    @Override
    public final boolean isSuccessful() {
        boolean z = false;
        synchronized (this.lock) {
            // True only when the task is complete, not canceled and holds no exception; a null
            // result still counts as success.
            if (this.complete && !this.canceled) {
                if (this.exception == null) {
                    z = true;
                }
            }
        }
        return z;
    }

    public final void setException(Exception exception) {
        Checks.checkNotNull(exception, "Exception must not be null");
        synchronized (this.lock) {
            // complete is set and the exception stored in one locked step, so readers never see
            // complete without the exception.
            checkNotComplete();
            this.complete = true;
            this.exception = exception;
        }
        // Drained after the lock is released, because notifiers call isSuccessful and
        // getException, which take this lock, possibly from other executor threads.
        this.completionQueue.drain(this);
    }

    public final void setResult(TResult tResult) {
        synchronized (this.lock) {
            checkNotComplete();
            this.complete = true;
            // A null result is accepted here and still counts as success.
            this.result = tResult;
        }
        this.completionQueue.drain(this);
    }
}
