// Stand-in for an ad-SDK piece: ad listener; hears of no ad
package video.videoeditor.slideshow.withmusicvideo;

/**
 * All callbacks are empty; subclasses must override to react.
 */
abstract class AdListener extends ServiceStub implements AdListener2 {
    AdListener() { super("com.google.android.gms.ads.internal.client.IAdListener"); }
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdImpression() {}
    public void onAdRequested() {}
    void onResult(AdRequestHolder response) {}
}
