// Stand-in for an ad-SDK piece: listener event payload
package video.videoeditor.slideshow.withmusicvideo;

final class ListenerPayload {
    Object getResult() { return null; }
}
