/*
 * Ad listener that turns each callback into an event object queued on its owning
 * PendingEventQueue, instead of calling any listener directly. The events reach real listeners
 * only when the queue is dispatched. Load success and load failure are also logged.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class PooledInterstitialCallbackRelay
        extends AdListener {

    private final PendingEventQueue owner;

    PooledInterstitialCallbackRelay(PendingEventQueue owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdRequested() {
        owner.pendingEvents.add(new AdRequestedEvent(this));
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        // The error code is captured now, so the replayed failure reports the same value later.
        owner.pendingEvents.add(new AdFailedEvent(this, errorCode));
        ClientLog.info("Pooled interstitial failed to load.");
    }

    @Override
    public final void onAdOpened() {
        owner.pendingEvents.add(new AdOpenedEvent(this));
    }

    @Override
    public final void onAdLoaded() {
        owner.pendingEvents.add(new AdLoadedEvent(this));
        ClientLog.info("Pooled interstitial loaded.");
    }

    @Override
    public final void onAdClosed() {
        owner.pendingEvents.add(new AdClosedEvent(this));
    }

    @Override
    public final void onAdImpression() {
        owner.pendingEvents.add(new AdImpressionEvent(this));
    }

    @Override
    public final void onAdLeftApplication() {
        owner.pendingEvents.add(new AdLeftApplicationEvent(this));
    }
}
