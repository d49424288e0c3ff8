/*
 * Holds one destroyed activity and, when dispatched, calls onActivityDestroyed with it on the
 * given callbacks; the event keeps only the activity, not the dispatcher.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;

final class ActivityDestroyedEvent
  implements ActivityLifecycleEvent
{
  
  private final Activity activity;
  
  ActivityDestroyedEvent(final ActivityLifecycleDispatcher paramActivityLifecycleDispatcher, final Activity paramActivity)
  {
    
    this.activity = paramActivity;
  }
  
  @Override
  public final void dispatchTo(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    paramActivityLifecycleCallbacks.onActivityDestroyed(this.activity);
  }
}
