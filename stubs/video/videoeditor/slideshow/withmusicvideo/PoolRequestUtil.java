// Stand-in for an ad-SDK piece: prepares a pooled ad request
package video.videoeditor.slideshow.withmusicvideo;

final class PoolRequestUtil {
    static AdRequestParcel2 prepareRequest(AdRequestParcel2 request) { return request; }
}
