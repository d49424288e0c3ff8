/*
 * Passes each event map to the manager's applyParams, but only when the same manager's accepts
 * returns true; the event source is not used.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class ActiveViewGateListener implements ResultCallback{
	private final ActiveView activeView;

	ActiveViewGateListener(final ActiveView paramActiveView) {
		super();
		this.activeView = paramActiveView;
	}

	@Override
	public final void handleEvent(final Object paramObject, final Map paramMap) {
		if (this.activeView.manager.accepts(paramMap))
			this.activeView.manager.applyParams(paramMap);
	}
}
