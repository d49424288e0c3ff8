/*
 * Filters event maps through the ActiveView manager's accepts and passes only accepted ones, with
 * the source cast to AdWebViewHost, to the view's eventHandler.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class ActiveViewEventListener implements ResultCallback {
	private final ActiveView activeView;

	ActiveViewEventListener(final ActiveView paramActiveView) {
		this.activeView = paramActiveView;
	}

	@Override
	public final void handleEvent(final Object paramObject, final Map paramMap) {
		// The cast runs before the accepts check, so a source that is not an AdWebViewHost throws
		// even for a map that would be rejected.
		final AdWebViewHost host = (AdWebViewHost) paramObject;
		if (this.activeView.manager.accepts(paramMap))
			this.activeView.eventHandler.handleEvent(host, paramMap);
	}

}
