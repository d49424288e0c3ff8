/*
 * Captures an activity and the bundle Android passes for saving state, so dispatchTo can call
 * onActivitySaveInstanceState with both on the resolved callbacks.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.app.Application.ActivityLifecycleCallbacks;
import android.os.Bundle;

final class ActivitySaveInstanceStateEvent
  implements ActivityLifecycleEvent
{
  
  private final Activity activity;
  private final Bundle bundle;

  ActivitySaveInstanceStateEvent(final ActivityLifecycleDispatcher paramActivityLifecycleDispatcher, final Activity paramActivity, final Bundle paramBundle)
  {
	
    this.activity = paramActivity;
    // The same bundle object is passed on, so state the callbacks write into it ends up in the
    // bundle Android saves.
    this.bundle = paramBundle;
  }
  
  @Override
  public final void dispatchTo(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks)
  {
    paramActivityLifecycleCallbacks.onActivitySaveInstanceState(this.activity, this.bundle);
  }
}
