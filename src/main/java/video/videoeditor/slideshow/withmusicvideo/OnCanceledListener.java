/*
 * A callback that runs once a task ends by cancellation.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface OnCanceledListener {
    void onCanceled();
}
