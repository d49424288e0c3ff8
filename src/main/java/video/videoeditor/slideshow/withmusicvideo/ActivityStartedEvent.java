/*
 * Stores the started activity so dispatchTo can call onActivityStarted with it on the callbacks
 * object the dispatcher resolves when the event is delivered.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;

final class ActivityStartedEvent
  implements ActivityLifecycleEvent
{
  
  private final Activity activity;
  
  ActivityStartedEvent(final ActivityLifecycleDispatcher paramActivityLifecycleDispatcher, final Activity paramActivity)
  {
    
    this.activity = paramActivity;
  }
  
  @Override
  public final void dispatchTo(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    paramActivityLifecycleCallbacks.onActivityStarted(this.activity);
  }
}
