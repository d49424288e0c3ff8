/*
 * An abstract asynchronous result. Callers query its completion state, read its result or
 * exception, and register listeners that each run on an executor they choose.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;

public abstract class Task<T> {
    public abstract Task<T> addOnFailureListener(Executor executor, OnFailureListener onFailureListener);

    public abstract Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> onSuccessListener);

    public abstract Exception getException();

    public abstract T getResult();

    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /**
     * A subclass that does not override this method throws UnsupportedOperationException; TaskImpl
     * overrides it.
     */
    public Task<T> addOnCanceledListener(Executor executor, OnCanceledListener listener) {
        throw new UnsupportedOperationException("addOnCanceledListener is not implemented");
    }
}
