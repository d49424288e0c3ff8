/*
 * Hands each event map the manager accepts to handleUnitEvent along with the held ActiveView; maps
 * it rejects are dropped and the source is not used.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class ActiveViewRelayListener implements ResultCallback {
	private final ActiveView activeView;

	ActiveViewRelayListener(final ActiveView paramActiveView) {
		this.activeView = paramActiveView;
	}

	@Override
	public final void handleEvent(final Object paramObject, final Map paramMap) {
		if (this.activeView.manager.accepts(paramMap))
			this.activeView.manager.handleUnitEvent(this.activeView, paramMap);
	}
}
