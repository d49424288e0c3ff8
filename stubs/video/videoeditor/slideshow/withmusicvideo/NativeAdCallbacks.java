// Stand-in for an ad-SDK piece: native ad callbacks
package video.videoeditor.slideshow.withmusicvideo;

interface NativeAdCallbacks {
    interface Listener { void onNativeAdLoaded(NativeAdWrapper ad); }
}
