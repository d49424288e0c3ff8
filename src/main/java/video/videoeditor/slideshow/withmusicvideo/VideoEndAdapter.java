package video.videoeditor.slideshow.withmusicvideo;

/**
 * Video end listener that adds each callback to a {@link PendingEventQueue}.
 */
final class VideoEndAdapter extends VideoEndListenerStub
{
    /**
     * The queue that holds pending events.
     */
    private final PendingEventQueue queue;

    /**
     * Creates an adapter that appends listener events to {@code queue}.
     */
    VideoEndAdapter(final PendingEventQueue queue)
    {
        super();
        this.queue = queue;
    }

    @Override
    public final void onVideoEnd()
    {
        // Only queues the event; delivery waits until the queued entries are dispatched to a
        // listener set.
        queue.pendingEvents.add(new VideoEndEvent(this));
    }
}
