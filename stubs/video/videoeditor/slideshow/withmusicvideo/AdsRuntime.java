// Stand-in for an ad-SDK piece: SDK runtime
package video.videoeditor.slideshow.withmusicvideo;

final class AdsRuntime {
    static Object get() { return null; }
}
