// Stand-in for an ad-SDK piece: task scheduler with a backoff
package video.videoeditor.slideshow.withmusicvideo;

final class BackoffScheduler implements TaskScheduler {
    BackoffScheduler(DefaultBackoff backoff) {}
}
