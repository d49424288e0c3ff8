/*
 * Single-method test deciding whether a float value is accepted.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface ValueFilter {

    boolean accept(float value);

}
