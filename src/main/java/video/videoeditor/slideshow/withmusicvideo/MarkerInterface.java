/*
 * Empty package-private interface, used as the type of a static field in ServiceStub.
 */
package video.videoeditor.slideshow.withmusicvideo;

interface MarkerInterface {
}
