// Stand-in for an ad-SDK piece: mediation media controller type
package video.videoeditor.slideshow.withmusicvideo;

interface MediaController {}
