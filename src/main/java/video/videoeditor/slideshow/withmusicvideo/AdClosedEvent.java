/*
 * Queued event that, once dispatched, tells the listener set's ad listener that the ad closed, and
 * does nothing when no listener is set.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class AdClosedEvent
        implements AdEventListener {

    AdClosedEvent(PooledInterstitialCallbackRelay relay) {
    }

    @Override
    public final void dispatch(AdListenerSet listenerSet) throws RemoteException {
        if (listenerSet.adListener != null) {
            listenerSet.adListener.onAdClosed();
        }
    }
}
