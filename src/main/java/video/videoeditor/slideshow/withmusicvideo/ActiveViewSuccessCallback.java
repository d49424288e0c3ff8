/*
 * Success callback that casts the delivered object to AdWebViewHost and detaches that host from
 * the held ActiveView; any other object throws ClassCastException.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ActiveViewSuccessCallback
  implements SuccessCallback
{
  
  private final ActiveView activeView;
  
  ActiveViewSuccessCallback(final ActiveView paramActiveView)
  {
    this.activeView = paramActiveView;
  }
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    final AdWebViewHost host = (AdWebViewHost)paramObject;
    this.activeView.detachHost(host);
  }
}
