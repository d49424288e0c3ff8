/*
 * Declares an empty package-private class with no members.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class CacheEmpty {
}
