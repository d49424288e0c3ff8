package video.videoeditor.slideshow.withmusicvideo;

/**
 * Receives clicks forwarded by AdClickForwarder; it has no other callback.
 */
public interface AdClickListener2 {

  /**
   * This method will be called when a click action occurs.
   */
  void onAdClicked();
}
