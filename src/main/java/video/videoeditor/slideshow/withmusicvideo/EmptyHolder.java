/*
 * Declares no fields or methods, so its instances hold no state.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EmptyHolder {}
