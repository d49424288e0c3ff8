// Stand-in for an ad-SDK piece: source of the ad dictionary request
package video.videoeditor.slideshow.withmusicvideo;

interface SettingsSource {
    JsRequestFunction<org.json.JSONObject, org.json.JSONObject> getDictionary();
}
