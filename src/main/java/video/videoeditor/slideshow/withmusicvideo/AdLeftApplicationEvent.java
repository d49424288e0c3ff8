/*
 * Queued event that, once dispatched, tells the listener set's ad listener that the user left the
 * application, and is skipped when no listener is set.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class AdLeftApplicationEvent
        implements AdEventListener {

    AdLeftApplicationEvent(PooledInterstitialCallbackRelay relay) {
    }

    @Override
    public final void dispatch(AdListenerSet listenerSet) throws RemoteException {
        if (listenerSet.adListener != null) {
            listenerSet.adListener.onAdLeftApplication();
        }
    }
}
