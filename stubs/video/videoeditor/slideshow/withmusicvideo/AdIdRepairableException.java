// Stand-in for an ad-SDK piece: advertising-id service needs repair
package video.videoeditor.slideshow.withmusicvideo;

class AdIdRepairableException extends Exception {}
