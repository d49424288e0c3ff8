// Stand-in for an ad-SDK piece: content ad
package video.videoeditor.slideshow.withmusicvideo;

final class ContentAdWrapper {
    ContentAdWrapper(ContentAdParcel ad) {}
}
