/*
 * Marker interface that declares no methods.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface ResourceProvider {}
