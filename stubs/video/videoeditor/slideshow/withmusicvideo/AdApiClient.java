// Stand-in for an ad-SDK piece: ad API client task; starts nothing
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import org.json.JSONObject;

final class AdApiClient extends TaskFactory {
    AdApiClient(Context context, JsRequestFunction<JSONObject, JSONObject> dictionary) {}
    @Override
    public ListenableFuture<Void> startTask() { return Futures.immediateFuture(null); }
}
