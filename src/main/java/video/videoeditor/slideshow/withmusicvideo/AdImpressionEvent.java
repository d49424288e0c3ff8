/*
 * Queued event that, once dispatched, reports an ad impression to the listener set's ad listener,
 * and does nothing when no listener is set.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class AdImpressionEvent
        implements AdEventListener {

    AdImpressionEvent(PooledInterstitialCallbackRelay relay) {
    }

    @Override
    public final void dispatch(AdListenerSet listenerSet) throws RemoteException {
        if (listenerSet.adListener != null) {
            listenerSet.adListener.onAdImpression();
        }
    }
}
