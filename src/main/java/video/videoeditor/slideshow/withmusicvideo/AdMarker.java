/*
 * Empty marker interface with no methods; it only tags the types that implement it.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface AdMarker {
}
