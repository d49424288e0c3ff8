/*
 * Holds the error code from a failed load and replays it to the listener set's eventListener on
 * dispatch, skipping the call when that listener is null.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * An ad failed-to-load callback dispatch.
 */
final class FailedEvent implements AdEventListener
{
    /**
     * Kept as received, with no range check.
     */
    private final int errorCode;

    FailedEvent(final AdEventAdapter adEventAdapter, final int errorCode)
    {
        this.errorCode = errorCode;
    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.eventListener != null) {
            listenerSet.eventListener.onAdFailedToLoad(errorCode);
        }
    }
}
