/*
 * LifecycleListener whose start and stop callbacks do nothing at all.
 */
package video.videoeditor.slideshow.withmusicvideo;

@SdkComponent
public final class NoOpLifecycleListener implements LifecycleListener {
  @Override
  public final void onStart() {}
  @Override
  public final void onStop() {}
}
