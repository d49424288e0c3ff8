// Stand-in for an ad-SDK piece: ads utilities
package video.videoeditor.slideshow.withmusicvideo;

final class AdsUtil {
    static AdsUtil getInstance() { return new AdsUtil(); }
}
