// Stand-in for an ad-SDK piece: client API binder interface; creates nothing
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;

interface ClientApi extends IInterface {
    /**
     * The SDK's client API proxy sends each of these as a binder call to the ads service, but
     * these default bodies make no call and return null.
     */
    default IInterface createBannerAdManager(IObjectWrapper context, AdSize2 size, String adUnitId, IInterface adapterCreator, int version) { return null; }
    default IInterface createInterstitialAdManager(IObjectWrapper context, AdSize2 size, String adUnitId, IInterface adapterCreator, int version) { return null; }
    default IInterface createAdLoaderBuilder(IObjectWrapper context, String adUnitId, IInterface adapterCreator, int version) { return null; }
    default IInterface getMobileAdsSettingsManager(IObjectWrapper context) { return null; }
    default IInterface createNativeAdViewDelegate(IObjectWrapper frame, IObjectWrapper context) { return null; }
    default IInterface createRewardedVideoAd(IObjectWrapper context, IInterface adapterCreator, int version) { return null; }
    default IInterface createInAppPurchaseManager(IObjectWrapper activity) { return null; }
    default IInterface createAdOverlay(IObjectWrapper activity) { return null; }
    default IInterface getMobileAdsSettingsManagerWithClientJarVersion(IObjectWrapper context, int version) { return null; }
    default IInterface createSearchAdManager(IObjectWrapper context, AdSize2 size, String adUnitId, int version) { return null; }
    default IInterface createNativeAdViewHolderDelegate(IObjectWrapper view, IObjectWrapper clickables, IObjectWrapper impressions) { return null; }
}
