// Stand-in for an ad-SDK piece: request-queue debug log
package video.videoeditor.slideshow.withmusicvideo;

final class Logger {
    static void debug(String format, Object... args) { AdsLog.logDebug(String.format(format, args)); }
}
