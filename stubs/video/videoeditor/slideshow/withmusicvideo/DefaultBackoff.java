// Stand-in for an ad-SDK piece: retry backoff
package video.videoeditor.slideshow.withmusicvideo;

final class DefaultBackoff {}
