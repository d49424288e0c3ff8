/*
 * Identity codec: parse returns the object itself and serialize casts it back, failing with
 * ClassCastException on non-JSONObject input.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

final class PassThroughJsonCodec implements JsonParser, JsonSerializer {
    @Override
    public final Object parse(JSONObject jSONObject) {
        return jSONObject;
    }

    @Override
    public final JSONObject serialize(Object obj) {
        return (JSONObject) obj;
    }
}
