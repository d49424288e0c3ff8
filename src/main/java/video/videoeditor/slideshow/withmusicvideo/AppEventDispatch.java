/*
 * Captures an app event's name and data, and on dispatch replays both to the listener set's
 * appEventListener, doing nothing when that listener is null.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * An app event listener dispatch.
 */
final class AppEventDispatch implements AdEventListener
{
    private final String eventName;
    private final String eventData;

    /**
     * The adapter argument is not stored; only the two strings are kept.
     */
    AppEventDispatch(final AppEventAdapter appEventAdapter, final String name, final String info)
    {
        this.eventName = name;
        this.eventData = info;
    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.appEventListener != null) {
            listenerSet.appEventListener.onAppEvent(eventName, eventData);
        }
    }
}
