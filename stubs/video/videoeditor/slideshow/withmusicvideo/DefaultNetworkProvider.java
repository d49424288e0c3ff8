// Stand-in for an ad-SDK piece: SDK service
package video.videoeditor.slideshow.withmusicvideo;

final class DefaultNetworkProvider implements NetworkProvider {}
