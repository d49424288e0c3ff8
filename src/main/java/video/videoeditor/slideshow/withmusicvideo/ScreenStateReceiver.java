/*
 * Broadcast receiver that ignores the received context and intent and, on every broadcast, calls
 * ActivityMonitor's access$2300 on the held monitor with the argument 3.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ScreenStateReceiver
  extends BroadcastReceiver
{
  
  private final ActivityMonitor monitor;
  
  ScreenStateReceiver(final ActivityMonitor paramActivityMonitor)
  {
	this.monitor = paramActivityMonitor;
  }
  
  @Override
  public final void onReceive(Context paramContext, Intent paramIntent)
  {
    ActivityMonitor.access$2300(this.monitor, 3);
  }
}
