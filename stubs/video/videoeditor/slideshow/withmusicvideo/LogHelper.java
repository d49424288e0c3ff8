// Stand-in for an ad-SDK piece: log with a throwable, over AdsLog
package video.videoeditor.slideshow.withmusicvideo;

final class LogHelper {
    static void log(String s, Throwable t) { AdsLog.logDebugWithThrowable(s, t); }
}
