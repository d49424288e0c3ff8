/*
 * Receives each new ViewabilityState snapshot through a single callback method.
 */
package video.videoeditor.slideshow.withmusicvideo;

public  interface ViewabilityStateListener
{
  public void onViewabilityChanged(ViewabilityState paramViewabilityState);
}
