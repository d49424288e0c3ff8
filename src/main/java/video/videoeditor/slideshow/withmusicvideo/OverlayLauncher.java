/*
 * Runnable that shows an ad overlay described by an AdOverlayInfoParcel, using a value taken from
 * the given zzzv host.
 */
package video.videoeditor.slideshow.withmusicvideo;

import com.google.android.gms.ads.internal.overlay.AdOverlayInfoParcel;
import com.google.android.gms.internal.ads.zzzv;

public final class OverlayLauncher implements Runnable {
    private final zzzv overlayHost;
    private final AdOverlayInfoParcel overlayInfo;

    public OverlayLauncher(zzzv overlayHost, AdOverlayInfoParcel config) {
        this.overlayHost = overlayHost;
        this.overlayInfo = config;
    }

    @Override
    public final void run() {
        // AdSettings.initialize runs on every run, before OverlayController.show receives the
        // overlay info with the flag true.
        AdSettings.initialize();
        OverlayController.show(zzzv.a(this.overlayHost), this.overlayInfo, true);
    }
}
