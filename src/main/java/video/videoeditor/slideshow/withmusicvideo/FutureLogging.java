/*
 * Attaches a FailureLogCallback, registered with DirectExecutor.INSTANCE, so that a failure of the
 * future is reported under the given tag.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

@Keep
public final class FutureLogging {
    public static void addLoggingCallback(ListenableFuture listenableFuture, String str) {
        Futures.addCallback(listenableFuture, new FailureLogCallback(str), DirectExecutor.INSTANCE);
    }
}
