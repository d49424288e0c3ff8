// Stand-in for an ad-SDK piece: ad manager; loads no ad
package video.videoeditor.slideshow.withmusicvideo;

public class AdManager implements AdRenderListener {
    AdSessionState sessionState = new AdSessionState();
    boolean remoteCallFailed;
    AdRequestConfig clientListener;
    @Override
    public void onAdRendered(AdResponse response) {}
    void handleResponse(AdResponse response) {}
    void onWebViewReady(AdWebView webView) {}
    AdWebView createWebView(AdRequestHolder request, NavigationTracker tracker, AdClickListener listener) throws DataException {
        throw new DataException("no ad web view");
    }
    void setAdListener(AdListener2 listener) {}
    void setAppEventListener(AppEventListener listener) {}
    void setNativeAdListener(NativeAdListener listener) {}
    void setVideoEndListener(VideoEndListener listener) {}
    void setAdCallbacks(AdCallbacks callbacks) {}
    void setAdMetadataListener(AdMetadataListener listener) {}
    boolean loadAd(AdRequestParcel2 request) { return false; }
}
