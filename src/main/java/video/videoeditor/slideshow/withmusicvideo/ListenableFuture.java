/*
 * A Future that also accepts listeners, each run through the executor given with it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
    void addListener(Runnable runnable, Executor executor);
}
