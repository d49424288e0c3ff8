/*
 * Replays a left-application callback to the listener set's eventListener on dispatch; no data is
 * carried, and a null listener means nothing is called.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * An ad left-application callback dispatch.
 */
final class LeftAppEvent implements AdEventListener
{
    LeftAppEvent(final AdEventAdapter adEventAdapter)
    {

    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.eventListener != null) {
            listenerSet.eventListener.onAdLeftApplication();
        }
    }
}
