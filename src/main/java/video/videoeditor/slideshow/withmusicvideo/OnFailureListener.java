/*
 * A callback that receives the exception a failed task ended with.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface OnFailureListener {
    void onFailure(Exception exception);
}
