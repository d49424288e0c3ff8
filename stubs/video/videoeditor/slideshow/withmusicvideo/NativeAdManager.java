// Stand-in for an ad-SDK piece: native ad manager type
package video.videoeditor.slideshow.withmusicvideo;

interface NativeAdManager {}
