// Stand-in for an ad-SDK piece: client-side log, over AdsLog
package video.videoeditor.slideshow.withmusicvideo;

final class ClientLog {
    static void log(String s) { AdsLog.logDebug(s); }
    static void debug(String s) { AdsLog.logDebug(s); }
    static void info(String s) { AdsLog.logInfo(s); }
    static void logInfo(String s) { AdsLog.logInfo(s); }
    static void e(String s) { AdsLog.logError(s); }
    static void logError(String s) { AdsLog.logError(s); }
    static void logException(String s, Throwable t) { AdsLog.logErrorWithThrowable(s, t); }
    static void logWarning(String s, Throwable t) { AdsLog.logWarningWithThrowable(s, t); }
    static void d(String s, Throwable t) { AdsLog.logDebugWithThrowable(s, t); }
    static void warn(String s, Throwable t) { AdsLog.logWarningWithThrowable(s, t); }
    static void error(String s, Throwable t) { AdsLog.logErrorWithThrowable(s, t); }
}
