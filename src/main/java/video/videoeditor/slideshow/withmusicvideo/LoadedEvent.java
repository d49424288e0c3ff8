/*
 * Replays a load success to the listener set's eventListener on dispatch; it carries no data, and
 * a null listener makes it a no-op.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * An ad loaded callback dispatch.
 */
final class LoadedEvent implements AdEventListener
{
    LoadedEvent(final AdEventAdapter adEventAdapter)
    {

    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.eventListener != null) {
            listenerSet.eventListener.onAdLoaded();
        }
    }
}
