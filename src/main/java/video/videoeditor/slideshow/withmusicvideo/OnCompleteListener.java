/*
 * A callback that is handed a Task through onComplete.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
