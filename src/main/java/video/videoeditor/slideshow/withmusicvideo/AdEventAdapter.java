/*
 * Turns each ad callback into an event object and appends it to the shared queue's pendingEvents,
 * so callbacks from the loader are held instead of delivered directly. Events are added in the
 * order the callbacks arrive. Each stored event later replays the same callback, with any captured
 * argument, to the eventListener of the AdListenerSet its dispatch method is given.
 */
package video.videoeditor.slideshow.withmusicvideo;

/**
 * Ad callbacks implementation that adds each callback to a {@link PendingEventQueue}.
 */
final class AdEventAdapter extends AdCallbacksStub
{
    /**
     * The queue that holds pending events.
     */
    private final PendingEventQueue queue;

    /**
     * Creates an adapter that appends listener events to {@code queue}.
     */
    AdEventAdapter(final PendingEventQueue queue)
    {
        this.queue = queue;
    }

    @Override
    public final void onAdLoaded()
    {
        queue.pendingEvents.add(new LoadedEvent(this));
    }

    @Override
    public final void onAdFailedToLoad(final int errorCode)
    {
        // The error code is captured now so the replay passes the same value to onAdFailedToLoad.
        queue.pendingEvents.add(new FailedEvent(this, errorCode));
    }

    @Override
    public final void onRewarded(final RewardItem reward)
    {
        // The reward object is kept and handed unchanged to onRewarded on replay.
        queue.pendingEvents.add(new RewardedEvent(this, reward));
    }

    @Override
    public final void onAdOpened()
    {
        queue.pendingEvents.add(new OpenedEvent(this));
    }

    @Override
    public final void onAdClicked()
    {
        queue.pendingEvents.add(new ClickedEvent(this));
    }

    @Override
    public final void onAdLeftApplication()
    {
        queue.pendingEvents.add(new LeftAppEvent(this));
    }

    @Override
    public final void onAdClosed()
    {
        queue.pendingEvents.add(new ClosedEvent(this));
    }

    @Override
    public final void onAdImpression()
    {
        queue.pendingEvents.add(new ImpressionEvent(this));
    }
}
