/*
 * Runs on the main handler to display the prepared overlay, showing overlayInfo through
 * OverlayController with the context of the launcher's owning AdLoader.
 */
package video.videoeditor.slideshow.withmusicvideo;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;

final class OverlayLaunchRunnable implements Runnable {
    private final AdOverlayLauncher launcher;
    private final AdOverlayInfoParcel overlayInfo;

    OverlayLaunchRunnable(AdOverlayLauncher launcher, AdOverlayInfoParcel overlayInfo) {
        this.launcher = launcher;
        this.overlayInfo = overlayInfo;
    }

    @Override
    public final void run() {
        AdsUtil.getInstance();
        OverlayController.show(launcher.owner.params.context, overlayInfo, true);
    }
}
