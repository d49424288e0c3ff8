// Stand-in for an ad-SDK piece: value that resolves or rejects once and calls back
package video.videoeditor.slideshow.withmusicvideo;

import java.util.ArrayList;
import java.util.List;

class CallbackFuture<T> {
    private final List<Object[]> callbacks = new ArrayList<>();
    private int status;
    private T value;
    int getStatus() { return status; }
    synchronized void then(SuccessCallback<? super T> success, FailureCallback failure) {
        if (status == 1) {
            success.onSuccess(value);
        } else if (status == -1) {
            failure.onFailure();
        } else {
            callbacks.add(new Object[] {success, failure});
        }
    }
    synchronized void resolve(T value) { settle(1, value); }
    synchronized void reject() { settle(-1, null); }
    @SuppressWarnings("unchecked")
    private void settle(int status, T value) {
        if (this.status != 0) {
            throw new IllegalStateException();
        }
        this.status = status;
        this.value = value;
        for (Object[] c : callbacks) {
            if (status == 1) {
                ((SuccessCallback<? super T>) c[0]).onSuccess(value);
            } else {
                ((FailureCallback) c[1]).onFailure();
            }
        }
        callbacks.clear();
    }
}
