/*
 * Once an AdWebViewHost is delivered, sends it the AFMA_updateActiveView event with the JSON state
 * fixed at construction, so every host this callback serves gets that same state.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

final class ActiveViewUpdateCallback
  implements SuccessCallback
{
  
  private final JSONObject state;
  ActiveViewUpdateCallback(final ActiveView paramActiveView, final JSONObject paramJSONObject)
  {
    this.state = paramJSONObject;
  }
  
  @Override
  public final void onSuccess(Object paramObject)
  {
    ((AdWebViewHost)paramObject).dispatchAfmaEvent("AFMA_updateActiveView", this.state);
  }
}
