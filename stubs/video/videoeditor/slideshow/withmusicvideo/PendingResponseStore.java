// Stand-in for an ad-SDK piece: pending adapter-less ad responses, by request id
package video.videoeditor.slideshow.withmusicvideo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;
import org.json.JSONObject;

final class PendingResponseStore implements GmsgHandler<Object> {
    private final Map<String, SettableAsyncFuture<JSONObject>> pending = new HashMap<>();
    synchronized Future<JSONObject> registerRequest(String requestId) {
        SettableAsyncFuture<JSONObject> future = new SettableAsyncFuture<>();
        pending.put(requestId, future);
        return future;
    }
    synchronized void cancelRequest(String requestId) {
        SettableAsyncFuture<JSONObject> future = pending.remove(requestId);
        if (future != null) {
            future.cancel(true);
        }
    }
    /**
     * Empty here, so futures end only by cancelRequest; the real store completes them from
     * messages.
     */
    @Override
    public void handle(Object target, Map<String, String> params) {}
}
