/*
 * Builds the settings and info parcel for a full-screen ad overlay from the owning AdLoader's
 * state. launch() gathers those flags into an OverlayConfigParcel, resolves the orientation, then
 * posts an OverlayLaunchRunnable to show the overlay.
 */
package video.videoeditor.slideshow.withmusicvideo;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

@InternalApi
final class AdOverlayLauncher extends BackgroundTask {
    final AdLoader owner;
    private final int orientation;

    public AdOverlayLauncher(AdLoader loader, int orient) {
        this.owner = loader;
        this.orientation = orient;
    }

    @Override
    public final void launch() {
        // The orientation given to the constructor is passed on only when skipping is allowed;
        // otherwise -1 is sent.
        OverlayConfigParcel config = new OverlayConfigParcel(this.owner.params.allowSkip, this.owner.isMuted(), this.owner.autoPlay, this.owner.volume, this.owner.params.allowSkip ? this.orientation : -1, this.owner.fullscreen, this.owner.params.adConfig.immersive, this.owner.params.adConfig.showToolbar);
        int requestedOrientation = this.owner.params.adConfig.activity.getRequestedOrientation();
        // Fall back to the ad's default orientation when the activity has none set.
        if (requestedOrientation == -1) {
            requestedOrientation = this.owner.params.adConfig.defaultOrientation;
        }
        // The loader fills three listener slots of the info parcel, and posting to mainHandler
        // defers the actual show to that handler's thread.
        ActivityLauncher.mainHandler.post(new OverlayLaunchRunnable(this, new AdOverlayInfoParcel(this.owner, this.owner, this.owner, this.owner.params.adConfig.activity, requestedOrientation, this.owner.params.overlayUrl, this.owner.params.adConfig.overlayType, config)));
    }

    @Override
    public final void onStop() {
    }
}
