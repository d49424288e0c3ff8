package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import javax.annotation.ParametersAreNonnullByDefault;

/**
 * This is an asynchronous function request that invokes JS function.
 */
@ParametersAreNonnullByDefault
@Keep
public interface JsRequestFunction<T, R> extends AsyncFunction<T, R> {
    /**
     * Runs the call and returns a future for its result.
     */
    ListenableFuture<R> invoke(T paramT);
}
