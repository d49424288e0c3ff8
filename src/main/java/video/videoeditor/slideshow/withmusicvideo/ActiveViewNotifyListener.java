/*
 * Forwards each event map to the ActiveView manager's updateParams only when that manager accepts
 * it; rejected maps are dropped and the source is not used.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class ActiveViewNotifyListener implements ResultCallback {
	private final ActiveView activeView;

	ActiveViewNotifyListener(final ActiveView paramActiveView) {
		super();
		this.activeView = paramActiveView;
	}

	@Override
	public final void handleEvent(final Object paramObject, final Map paramMap) {
		if (this.activeView.manager.accepts(paramMap))
			this.activeView.manager.updateParams(paramMap);
	}
}
