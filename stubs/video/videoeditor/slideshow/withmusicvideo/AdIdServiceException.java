// Stand-in for an ad-SDK piece: advertising-id service missing
package video.videoeditor.slideshow.withmusicvideo;

class AdIdServiceException extends Exception {}
