// Stand-in for an ad-SDK piece: cache service connection failure
package video.videoeditor.slideshow.withmusicvideo;

final class ConnectionFailure {}
