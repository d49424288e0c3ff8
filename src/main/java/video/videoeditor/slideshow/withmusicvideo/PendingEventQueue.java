/*
 * Buffers the ad events that PooledInterstitialCallbackRelay adds. dispatchPendingEvents posts
 * each buffered event, in order, to the main handler for the given listeners and then empties the
 * list.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Handler;

import java.util.ArrayList;
import java.util.List;

@Keep
final class PendingEventQueue {
    final List<AdEventListener> pendingEvents = new ArrayList<>();

    final void dispatchPendingEvents(AdListenerSet listeners) {
        Handler mainHandler = ActivityLauncher.mainHandler;
        for (AdEventListener event : this.pendingEvents) {
            mainHandler.post(new ListenerDispatchTask2(this, event, listeners));
        }
        this.pendingEvents.clear();
    }
}
