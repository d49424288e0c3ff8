/*
 * Runnable that, each time it runs, calls ActivityMonitor's access$2300 on the held monitor with
 * the argument 3.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ActivityDestroyTask
  implements Runnable
{
  
  private final ActivityMonitor monitor;
  
  ActivityDestroyTask(final ActivityMonitor paramActivityMonitor)
  {
    this.monitor = paramActivityMonitor;
  }
  
  @Override
  public final void run()
  {
    ActivityMonitor.access$2300(this.monitor, 3);
  }
}
