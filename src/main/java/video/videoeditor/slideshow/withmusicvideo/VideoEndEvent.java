/*
 * Replays a video end to the listener set's videoEndListener on dispatch; the event holds no
 * state, and a null listener means nothing is called.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * A video end callback dispatch.
 */
final class VideoEndEvent implements AdEventListener
{
    VideoEndEvent(final VideoEndAdapter videoEndAdapter)
    {

    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.videoEndListener != null) {
            listenerSet.videoEndListener.onVideoEnd();
        }
    }
}
