/*
 * Receives either the value or the failure of a future, as invoked by CallbackTask.
 */
package video.videoeditor.slideshow.withmusicvideo;

import javax.annotation.Nullable;

public interface FutureCallback<V> {
    void onFailure(Throwable th);

    void onSuccess(@Nullable V v);
}
