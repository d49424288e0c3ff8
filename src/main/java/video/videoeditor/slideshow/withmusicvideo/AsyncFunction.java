/*
 * Maps an input to a future result, so that Futures.transform and Futures.catching can chain a
 * further asynchronous step.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONException;

public interface AsyncFunction<D, R> {
    ListenableFuture<R> apply(D d) throws JSONException, DataException;
}
