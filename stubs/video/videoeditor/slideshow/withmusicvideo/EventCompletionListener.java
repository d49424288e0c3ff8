// Stand-in for an ad-SDK piece: listener of a completed event
package video.videoeditor.slideshow.withmusicvideo;

interface EventCompletionListener {
    void onCompleted(Event event);
}
