/*
 * Defines an interface that builds a JSONObject given an Android Context.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

import org.json.JSONObject;

public interface JsonInfoProvider {

    JSONObject getInfo(Context context);
}
