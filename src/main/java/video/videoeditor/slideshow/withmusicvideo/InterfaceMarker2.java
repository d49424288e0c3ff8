/*
 * An empty marker interface that declares no methods.
 */
package video.videoeditor.slideshow.withmusicvideo;

interface InterfaceMarker2 {
}
