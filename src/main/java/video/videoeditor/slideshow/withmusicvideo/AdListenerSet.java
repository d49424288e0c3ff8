/*
 * Holds the listeners wanted for one ad and copies each non-null one onto an AdLoader. Queued
 * event dispatches also read these fields directly, each checking its own field for null. A null
 * field means its setter is not called, so this code leaves that loader slot untouched.
 */
package video.videoeditor.slideshow.withmusicvideo;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * A set of listeners for an ad.
 */
@ParametersAreNonnullByDefault
@AdsComponent
final class AdListenerSet
{
    AdCallbacks eventListener;
    VideoEndListener videoEndListener;
    AdListener2 adListener;
    AdMetadataListener rewardedListener;
    AppEventListener appEventListener;
    NativeAdListener nativeAdListener;

    /**
     * Registers the listeners that are set on {@code destination}.
     */
    final void dispatchTo(final AdLoader destination)
    {
        if (adListener != null) {
            // The ad listener is wrapped so that a successful load can also trigger the pool
            // refresh before the wrapped listener's onAdLoaded runs.
            destination.setAdListener((AdListener2) new PoolRefillingAdListener(adListener));
        }

        if (rewardedListener != null) {
            destination.setAdMetadataListener(rewardedListener);
        }

        if (appEventListener != null) {
            destination.setAppEventListener(appEventListener);
        }

        if (nativeAdListener != null) {
            destination.setNativeAdListener(nativeAdListener);
        }

        if (videoEndListener != null) {
            destination.setVideoEndListener(videoEndListener);
        }

        if (eventListener != null) {
            destination.setAdCallbacks(eventListener);
        }
    }
}
