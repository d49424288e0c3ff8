// Stand-in for an ad-SDK piece: renderer log, over AdsLog
package video.videoeditor.slideshow.withmusicvideo;

final class AdLog {
    static void debug(String s) { AdsLog.logDebug(s); }
    static void info(String s) { AdsLog.logInfo(s); }
    static void warn(String s) { AdsLog.logWarningWithThrowable(s, null); }
    static void error(String s) { AdsLog.logError(s); }
}
