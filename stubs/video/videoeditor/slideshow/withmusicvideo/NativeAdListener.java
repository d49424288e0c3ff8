// Stand-in for an ad-SDK piece: native ad mapper listener
package video.videoeditor.slideshow.withmusicvideo;

interface NativeAdListener {
    void onNativeAd(NativeAdMapper mapper);
}
