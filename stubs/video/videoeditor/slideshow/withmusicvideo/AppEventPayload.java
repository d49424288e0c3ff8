// Stand-in for an ad-SDK piece: app event payload
package video.videoeditor.slideshow.withmusicvideo;

final class AppEventPayload {
    Object getResult() { return null; }
}
