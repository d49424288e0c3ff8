package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Factory class for {@link AdRenderer}.
 */
@ParametersAreNonnullByDefault
@AdsInternal
public final class AdRendererFactory {

    /**
     * The factory method for creating and starting a new ad renderer based on an ad response.
     *
     * @param context The context.
     * @param mediationAdapter The {@link AdManager} to render an ad.
     * @param adRequest The {@link AdRequestHolder} for which to render the ad.
     * @param webView The {@link AdWebView} to use for rendering. May be null if the ad will not be
     *     rendered in a WebView.
     * @param listener The listener for rendering events.
     * @return A newly-created {@link AdRenderer} to render the ad.
     */
    public static AdRenderer create(Context context, AdManager mediationAdapter,
            AdRequestHolder adRequest, AdConfig adSize, AdWebView webView, AdRequestConfig adUrl,
            AdRenderListener listener, SignalsProvider signalsProvider) {
        AdRenderer adRenderer;
        AdResponseData adResponse = adRequest.responseData;

        // The order of checks matters: a deferred render wins even over a native response.
        if (adResponse.deferredRender) {
            adRenderer = new DeferredAdRenderer(context, adRequest, adUrl, listener,
                    signalsProvider, webView);
        } else if (adResponse.isNative && mediationAdapter instanceof NativeAdManager) {
            adRenderer = new NativeAdRenderer2(context, (NativeAdManager) mediationAdapter,
                    adRequest, adSize, listener, signalsProvider);
        } else if (adResponse.isNative || mediationAdapter instanceof NativeAdManager) {
            adRenderer = new NonWebAdRenderer(adRequest, listener);
        } else if (FlagHolder.current().get(Flags.popupRendererEnabled).booleanValue()
                && PlatformVersion.isAtLeastKitKat()
                && !PlatformVersion.isNewerThanKitKat()
                && webView != null
                && webView.getRenderInfo().supportsPopup()) {
            adRenderer = new PopupWebViewRenderer(context, adRequest, webView, listener);
        } else {
            // The fallback. webView may be null here.
            adRenderer = new HtmlAdRenderer(context, adRequest, webView, listener);
        }

        // A class name is never empty, so the concat branch is the one taken.
        String valueOf = String.valueOf(adRenderer.getClass().getName());
        AdLog.debug(
                valueOf.length() != 0
                        ? "AdRenderer: ".concat(valueOf)
                        : new String("AdRenderer: "));
        // Rendering is started before returning, so the caller always receives a running renderer.
        // render()'s return value is ignored.
        adRenderer.render();

        return adRenderer;
    }
}
