// Stand-in for an ad-SDK piece: loaded-ad parcel
package video.videoeditor.slideshow.withmusicvideo;

final class AdLoadedParcel {
    AdLoadedParcel(AdManager manager, String url, Object payload) {}
}
