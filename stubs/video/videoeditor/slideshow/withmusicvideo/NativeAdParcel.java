// Stand-in for an ad-SDK piece: native ad parcel
package video.videoeditor.slideshow.withmusicvideo;

final class NativeAdParcel {}
