// Stand-in for an ad-SDK piece: thread assertions
package video.videoeditor.slideshow.withmusicvideo;

final class ThreadChecks {
    static void assertMainThread(String message) {}
}
