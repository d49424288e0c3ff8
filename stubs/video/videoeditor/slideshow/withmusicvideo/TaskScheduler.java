// Stand-in for an ad-SDK piece: SDK service type
package video.videoeditor.slideshow.withmusicvideo;

interface TaskScheduler {}
