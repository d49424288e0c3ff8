/*
 * Converts a JSONObject into a value of type T.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

public interface JsonParser<T> {
    T parse(JSONObject jSONObject);
}
