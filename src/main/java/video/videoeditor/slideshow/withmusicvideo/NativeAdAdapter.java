package video.videoeditor.slideshow.withmusicvideo;

/**
 * Native ad listener that adds each callback to a {@link PendingEventQueue}.
 */
final class NativeAdAdapter extends NativeAdListenerStub
{

    /**
     * The queue that holds pending events.
     */
    private final PendingEventQueue queue;

    /**
     * Creates an adapter that appends listener events to {@code queue}.
     */
    NativeAdAdapter(final PendingEventQueue queue)
    {
        super();
        this.queue = queue;
    }

    @Override
    public final void onNativeAd(NativeAdMapper nativeAdMapper)
    {
        // Only queues the event; the mapper reaches a listener later, when the queued entries are
        // dispatched.
        queue.pendingEvents.add(new NativeAdDispatch(this, nativeAdMapper));
    }
}
