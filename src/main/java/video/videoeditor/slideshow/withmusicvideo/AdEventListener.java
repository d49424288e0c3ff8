package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * Dispatches an event to an ad loader listener.
 */
interface AdEventListener
{
    /**
     * Dispatches an event to the listener.
     */
    void dispatch(AdListenerSet listener)
            throws RemoteException;
}
