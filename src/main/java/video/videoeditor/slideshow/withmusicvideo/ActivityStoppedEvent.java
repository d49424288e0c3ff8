/*
 * Stores the stopped activity so dispatchTo can call onActivityStopped with it on the callbacks
 * object the dispatcher resolves when the event is delivered.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;

final class ActivityStoppedEvent
  implements ActivityLifecycleEvent
{
  
  private final Activity activity;
  
  ActivityStoppedEvent(final ActivityLifecycleDispatcher paramActivityLifecycleDispatcher, final Activity paramActivity)
  {

    this.activity = paramActivity;
  }
  
  @Override
  public final void dispatchTo(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    paramActivityLifecycleCallbacks.onActivityStopped(this.activity);
  }
}
