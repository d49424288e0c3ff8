// Stand-in for an ad-SDK piece: log with throwables, over AdsLog
package video.videoeditor.slideshow.withmusicvideo;

final class Log2 {
    static void warn(String s, Throwable t) { AdsLog.logWarningWithThrowable(s, t); }
    static void d(String s, Throwable t) { AdsLog.logDebugWithThrowable(s, t); }
    static void b(String s, Throwable t) { AdsLog.logErrorWithThrowable(s, t); }
}
