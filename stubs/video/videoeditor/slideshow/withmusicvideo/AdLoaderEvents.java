// Stand-in for an ad-SDK piece: ad loader events
package video.videoeditor.slideshow.withmusicvideo;

interface AdLoaderEvents {
    void onAdClosed();
    void onAdFailedToLoad(AdLoadError error);
    void onAdOpened();
    void onAdImpression();
    void onAdLoaded();
    void onAdTapped();
    void onAdDismissed();
}
