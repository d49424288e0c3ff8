/*
 * Declares an empty package-private interface with no methods or constants.
 */
package video.videoeditor.slideshow.withmusicvideo;

interface Marker {
}
