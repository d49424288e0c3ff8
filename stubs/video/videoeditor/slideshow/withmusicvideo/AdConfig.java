// Stand-in for an ad-SDK piece: ad configuration type
package video.videoeditor.slideshow.withmusicvideo;

final class AdConfig {}
