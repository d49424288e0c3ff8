/*
 * Stores the paused activity so dispatchTo can call onActivityPaused with it on the callbacks
 * object the dispatcher resolves when the event is delivered.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;

final class ActivityPausedEvent
  implements ActivityLifecycleEvent
{
  
  private final Activity activity;
  
  ActivityPausedEvent(final ActivityLifecycleDispatcher paramActivityLifecycleDispatcher, final Activity paramActivity)
  {

    this.activity = paramActivity;
  }
  
  @Override
  public final void dispatchTo(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    paramActivityLifecycleCallbacks.onActivityPaused(this.activity);
  }
}
