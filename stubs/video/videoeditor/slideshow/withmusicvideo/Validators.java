// Stand-in for an ad-SDK piece: main-thread checks
package video.videoeditor.slideshow.withmusicvideo;

final class Validators {
    static void ensureMainLooper() {}
    static void prepare() {}
}
