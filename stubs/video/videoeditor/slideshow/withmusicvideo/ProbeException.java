// Stand-in for an ad-SDK piece: probe failure
package video.videoeditor.slideshow.withmusicvideo;

class ProbeException extends Exception {}
