// Stand-in for an ad-SDK piece: native ad
package video.videoeditor.slideshow.withmusicvideo;

final class NativeAdWrapper {
    NativeAdWrapper(NativeAdParcel ad) {}
}
