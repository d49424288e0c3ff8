// Stand-in for an ad-SDK piece: SDK component type
package video.videoeditor.slideshow.withmusicvideo;

interface MessageBus {}
