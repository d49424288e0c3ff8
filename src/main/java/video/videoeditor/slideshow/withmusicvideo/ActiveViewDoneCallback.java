/*
 * On completion, removes the held ActiveView from its own manager by calling unregister with that
 * view.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ActiveViewDoneCallback
  implements DoneCallback
{
  
  private final ActiveView activeView;
  
  ActiveViewDoneCallback(final ActiveView paramActiveView)
  {
    this.activeView = paramActiveView;
  }
  
  @Override
  public final void onDone()
  {
    this.activeView.manager.unregister(this.activeView);
  }
}
