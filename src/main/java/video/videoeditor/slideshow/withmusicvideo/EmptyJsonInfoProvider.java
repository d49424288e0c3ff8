/*
 * Ignores the context and returns a new, empty JSONObject on every call; @Keep retains the class
 * through shrinking.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

import org.json.JSONObject;

@Keep
public final class EmptyJsonInfoProvider implements JsonInfoProvider {

    @Override
    public final JSONObject getInfo(Context context) {
        return new JSONObject();
    }
}
