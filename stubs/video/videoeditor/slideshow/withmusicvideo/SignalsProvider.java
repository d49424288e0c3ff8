// Stand-in for an ad-SDK piece: signals provider type
package video.videoeditor.slideshow.withmusicvideo;

interface SignalsProvider {}
