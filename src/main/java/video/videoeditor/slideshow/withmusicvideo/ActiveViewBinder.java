/*
 * Result callback that ignores the event source and passes every event map straight to the target
 * manager's updateParams, with no acceptance check.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class ActiveViewBinder implements ResultCallback{
	
 private final ActiveViewTarget target;
 
 ActiveViewBinder(final ActiveViewTarget paramActiveViewTarget)
 {
   this.target = paramActiveViewTarget;
 }
 
 @Override
 public final void handleEvent(Object paramObject, Map paramMap)
 {
   this.target.manager.updateParams(paramMap);
 }
}
