// Stand-in for an ad-SDK piece: service connection result
package video.videoeditor.slideshow.withmusicvideo;

final class ConnectionResult {}
