/*
 * Notified with an AdRequestInfo2 once a request finishes.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface RequestFinishedListener<T> {
    void onRequestFinished(AdRequestInfo2<T> adRequestInfo);
}
