/*
 * Adapts ad lifecycle callbacks onto the owning AdLoader: each AdLoaderEvents method forwards
 * straight to one loader handler, and the class keeps no state beyond that owner reference.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class AdListenerForwarder implements AdLoaderEvents {

    private final AdLoader owner;

    AdListenerForwarder(AdLoader loader) {
        owner = loader;
    }

    @Override
    public final void onAdClosed() {
        owner.handleAdClosed();
    }

    @Override
    public final void onAdFailedToLoad(AdLoadError errorCode) {
        owner.handleAdFailedToLoad(errorCode);
    }

    @Override
    public final void onAdOpened() {
        owner.handleAdOpened();
    }

    @Override
    public final void onAdImpression() {
        owner.handleAdImpression();
    }

    @Override
    public final void onAdLoaded() {
        owner.handleAdLoaded();
    }

    @Override
    public final void onAdTapped() {
        // A tap is routed to the loader's click handler, so taps and clicks end up on the same
        // path.
        owner.onAdClicked();
    }

    @Override
    public final void onAdDismissed() {
        owner.handleAdDismissed();
    }
}
