// Stand-in for an ad-SDK piece: ad loader; loads no ad
package video.videoeditor.slideshow.withmusicvideo;

import android.app.Activity;
import android.content.Context;

/**
 * The constructor keeps only the Context; every handler is empty and isMuted() always returns
 * false.
 */
class AdLoader extends AdManager {
    static final class AdLayout {
        boolean immersive, showToolbar;
        Activity activity;
        int defaultOrientation, overlayType;
    }
    static final class Params {
        boolean allowSkip;
        String overlayUrl;
        Context context;
        final AdLayout adConfig = new AdLayout();
    }
    final Params params = new Params();
    boolean autoPlay, fullscreen;
    float volume;
    AdLoader(Context context, AdSize2 size, String adUnitId, AdRequestConfig config, SdkVersionInfo version, ServiceContainer services) {
        params.context = context;
    }
    boolean isMuted() { return false; }
    void handleAdClosed() {}
    void handleAdFailedToLoad(AdLoadError error) {}
    void handleAdOpened() {}
    void handleAdImpression() {}
    void handleAdLoaded() {}
    void onAdClicked() {}
    void handleAdDismissed() {}
}
