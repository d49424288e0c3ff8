// Stand-in for an ad-SDK piece: binder parameter type
package video.videoeditor.slideshow.withmusicvideo;

interface VideoListener {}
