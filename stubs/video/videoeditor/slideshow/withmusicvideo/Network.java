// Stand-in for an ad-SDK piece: HTTP-assets disk cache type
package video.videoeditor.slideshow.withmusicvideo;

interface Network {}
