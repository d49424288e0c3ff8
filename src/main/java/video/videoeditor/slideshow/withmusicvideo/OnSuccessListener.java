/*
 * A callback that receives a successful task's result value.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface OnSuccessListener<T> {
    void onSuccess(T t);
}
