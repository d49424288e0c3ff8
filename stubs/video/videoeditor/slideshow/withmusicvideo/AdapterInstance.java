// Stand-in for an ad-SDK piece: RTB adapter instance type
package video.videoeditor.slideshow.withmusicvideo;

interface AdapterInstance {}
