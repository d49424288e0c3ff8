// Stand-in for an ad-SDK piece: converts an ad response parcel
package video.videoeditor.slideshow.withmusicvideo;

final class AdResponseConverter {
    static Object convert(AdResponseParcel response) { return response; }
}
