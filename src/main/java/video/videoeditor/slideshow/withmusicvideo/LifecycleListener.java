/*
 * Callback pair for the start and stop events of a lifecycle.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface LifecycleListener {
  void onStart();
  void onStop();
}
