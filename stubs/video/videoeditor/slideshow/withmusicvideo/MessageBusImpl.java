// Stand-in for an ad-SDK piece: SDK component
package video.videoeditor.slideshow.withmusicvideo;

final class MessageBusImpl implements MessageBus {}
