/*
 * One captured lifecycle call that can be replayed onto a given ActivityLifecycleCallbacks.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Application.ActivityLifecycleCallbacks;

public  interface ActivityLifecycleEvent
{
  public void dispatchTo(ActivityLifecycleCallbacks paramActivityLifecycleCallbacks);
}
