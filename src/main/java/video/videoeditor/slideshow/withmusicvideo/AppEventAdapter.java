package video.videoeditor.slideshow.withmusicvideo;

/**
 * App event listener that adds each callback to a {@link PendingEventQueue}.
 */
final class AppEventAdapter extends AppEventListenerStub
{
    /**
     * The queue that holds pending events.
     */
    private final PendingEventQueue queue;

    /**
     * Creates an adapter that appends listener events to {@code queue}.
     */
    AppEventAdapter(final PendingEventQueue queue)
    {
        super();
        this.queue = queue;
    }

    @Override
    public final void onAppEvent(final String name, final String info)
    {
        // Only queues the event; no listener hears it until the queued entries are dispatched to
        // an AdListenerSet.
        queue.pendingEvents.add(new AppEventDispatch(this, name, info));
    }
}
