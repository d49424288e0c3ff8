// Stand-in for an ad-SDK piece: native ad image type
package video.videoeditor.slideshow.withmusicvideo;

class NativeAdImageWrapper {}
