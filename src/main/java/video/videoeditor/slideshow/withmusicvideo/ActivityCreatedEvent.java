/*
 * Captures an activity and its saved-state bundle so the lifecycle dispatcher can deliver
 * onActivityCreated to whichever callbacks object it resolves at dispatch time.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

final class ActivityCreatedEvent
  implements ActivityLifecycleEvent
{
  
  private final Activity activity;
  private final Bundle bundle;

  ActivityCreatedEvent(final ActivityLifecycleDispatcher paramActivityLifecycleDispatcher, final Activity paramActivity, final Bundle paramBundle)
  {
	
    this.activity = paramActivity;
    // The bundle may be null, as Android passes null for a fresh creation; it is forwarded
    // unchanged.
    this.bundle = paramBundle;
  }
  
  @Override
  public final void dispatchTo(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    paramActivityLifecycleCallbacks.onActivityCreated(this.activity, this.bundle);
  }
}
