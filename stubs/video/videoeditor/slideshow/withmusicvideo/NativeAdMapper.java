// Stand-in for an ad-SDK piece: native ad mapper type
package video.videoeditor.slideshow.withmusicvideo;

interface NativeAdMapper {}
