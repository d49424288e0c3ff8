/*
 * Sends raw strings or named JSON events into the script.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

public interface JsMessageSink {
    void dispatchRaw(String str);

    void dispatchJsonEvent(String eventName, JSONObject data);
}
