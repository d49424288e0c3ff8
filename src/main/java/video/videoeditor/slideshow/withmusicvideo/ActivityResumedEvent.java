/*
 * Stores the resumed activity so dispatchTo can call onActivityResumed with it on the callbacks
 * object the dispatcher resolves when the event is delivered.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;

final class ActivityResumedEvent
  implements ActivityLifecycleEvent
{
  
  private final Activity activity;
  
  ActivityResumedEvent(final ActivityLifecycleDispatcher paramActivityLifecycleDispatcher, final Activity paramActivity)
  {
    
    this.activity = paramActivity;
  }
  
  @Override
  public final void dispatchTo(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    paramActivityLifecycleCallbacks.onActivityResumed(this.activity);
  }
}
