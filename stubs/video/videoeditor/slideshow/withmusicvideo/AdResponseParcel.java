// Stand-in for an ad-SDK piece: ad response parcel
package video.videoeditor.slideshow.withmusicvideo;

final class AdResponseParcel {
    String getAdUnitId() { return null; }
}
