/*
 * Converts a value of type T into a JSONObject, as used for request args.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

public interface JsonSerializer<T> {
    JSONObject serialize(T t);
}
