/*
 * Replays an ad click to the listener set's eventListener on dispatch; it carries no data, and a
 * null listener makes it a no-op.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * An ad click callback dispatch.
 */
final class ClickedEvent implements AdEventListener
{
    ClickedEvent(final AdEventAdapter adEventAdapter)
    {

    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.eventListener != null) {
            listenerSet.eventListener.onAdClicked();
        }
    }
}
