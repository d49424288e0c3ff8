// Stand-in for an ad-SDK piece: ad dictionary and SDK constants requests
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

interface AdDictionarySource extends SettingsSource {
    JsRequestFunction<JSONObject, JSONObject> adDictionaryRequest();
    JsRequestFunction<JSONObject, JSONObject> sdkConstantsRequest();
    default JsRequestFunction<JSONObject, JSONObject> getDictionary() { return adDictionaryRequest(); }
}
