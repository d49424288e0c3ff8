// Stand-in for an ad-SDK piece: renderer loader type
package video.videoeditor.slideshow.withmusicvideo;

interface Loader {}
