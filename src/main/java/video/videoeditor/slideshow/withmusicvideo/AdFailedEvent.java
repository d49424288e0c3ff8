/*
 * Queued failure event that keeps the load error code. Dispatching it passes that code to the
 * listener set's ad listener, or does nothing when none is set.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class AdFailedEvent
        implements AdEventListener {

    private final int errorCode;

    AdFailedEvent(PooledInterstitialCallbackRelay relay, int errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public final void dispatch(AdListenerSet listenerSet) throws RemoteException {
        if (listenerSet.adListener != null) {
            listenerSet.adListener.onAdFailedToLoad(errorCode);
        }
    }
}
