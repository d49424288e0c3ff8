// Stand-in for an ad-SDK piece: content ad parcel
package video.videoeditor.slideshow.withmusicvideo;

final class ContentAdParcel {}
