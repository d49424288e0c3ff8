// Stand-in for an ad-SDK piece: parts of an interstitial pool key
package video.videoeditor.slideshow.withmusicvideo;

final class PoolKeyParts {
    static Object[] build(String params, AdRequestParcel2 request, String adUnitId, int priority, Object extra) {
        return new Object[] {params, request, adUnitId, priority, extra};
    }
}
