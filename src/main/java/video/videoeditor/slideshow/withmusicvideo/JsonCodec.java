/*
 * Type that can both parse from and serialize to JSONObject.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface JsonCodec<T> extends JsonParser<T>, JsonSerializer<T> {
}
