/*
 * Single-method callback that is invoked when an operation has completed.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface CompletionCallback {

  void onComplete();
}
