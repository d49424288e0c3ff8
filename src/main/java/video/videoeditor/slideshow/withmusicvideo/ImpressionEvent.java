/*
 * Replays an impression to the listener set's eventListener on dispatch; the event holds no state,
 * and a null listener means nothing is called.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * An ad impression callback dispatch.
 */
final class ImpressionEvent implements AdEventListener
{
    ImpressionEvent(final AdEventAdapter adEventAdapter)
    {

    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.eventListener != null) {
            listenerSet.eventListener.onAdImpression();
        }
    }
}
