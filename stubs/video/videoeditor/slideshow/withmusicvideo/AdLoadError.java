// Stand-in for an ad-SDK piece: ad load error type
package video.videoeditor.slideshow.withmusicvideo;

final class AdLoadError {}
