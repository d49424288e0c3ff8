/*
 * Receives an object on success, casts it to AdWebViewHost, calls ActiveView's access$2900 with
 * true, then attaches that host to the held ActiveView.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ActiveViewAckCallback
  implements SuccessCallback
{
  
  private final ActiveView activeView;
  
  ActiveViewAckCallback(final ActiveView paramActiveView)
  {
    this.activeView = paramActiveView;
  }
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    final AdWebViewHost host = (AdWebViewHost)paramObject;
    ActiveView.access$2900(this.activeView, true);
    this.activeView.attachHost(host);
  }
}
