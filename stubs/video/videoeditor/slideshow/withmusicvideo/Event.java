// Stand-in for an ad-SDK piece: event on the SDK's event bus
package video.videoeditor.slideshow.withmusicvideo;

final class Event {
    Object data;
}
