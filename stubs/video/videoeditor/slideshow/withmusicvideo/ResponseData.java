// Stand-in for an ad-SDK piece: RTB response type
package video.videoeditor.slideshow.withmusicvideo;

interface ResponseData {}
