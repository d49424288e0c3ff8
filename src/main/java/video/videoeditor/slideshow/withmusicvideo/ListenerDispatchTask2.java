package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * Runs a dispatch against a listener set when executed.
 * <p>
 * A {@link RemoteException} from the dispatch is caught and logged.
 */
final class ListenerDispatchTask2 implements Runnable
{
    /** The dispatch to run. */
    private final AdEventListener listener;

    /** The listener set to dispatch to. */
    private final AdListenerSet event;

    /**
     * Creates an event dispatch task.
     */
    ListenerDispatchTask2(final PendingEventQueue queue, final AdEventListener listener,
            final AdListenerSet event)
    {
        this.listener = listener;
        this.event = event;
    }

    @Override
    public final void run()
    {
        try {
            // A RemoteException is logged and swallowed, so a failed delivery never escapes run to
            // the caller's thread.
            listener.dispatch(event);
        } catch (final RemoteException e) {
            Log2.warn("Could not propagate interstitial ad event.", e);
        }
    }
}
