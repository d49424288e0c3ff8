// Stand-in for an ad-SDK piece: builds and parses adapter-less ad requests; builds none
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import org.json.JSONObject;

final class AdResponseBuilder {
    static JSONObject buildJson(Context context, AdRequestInfo requestInfo) { return null; }
    static AdResponseData parseResponse(Context context, AdRequestContext request, String response) { return new AdResponseData(3); }
}
