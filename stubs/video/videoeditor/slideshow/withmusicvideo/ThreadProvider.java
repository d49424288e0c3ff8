// Stand-in for an ad-SDK piece: thread provider
package video.videoeditor.slideshow.withmusicvideo;

final class ThreadProvider {
    static Object get() { return null; }
}
