// Stand-in for an ad-SDK piece: marker annotation
package video.videoeditor.slideshow.withmusicvideo;

@interface AdsApi {}
