// Stand-in for an ad-SDK piece: a response of the HTTP-assets queue
package video.videoeditor.slideshow.withmusicvideo;

final class AdRequestOptions<T> {
    static <T> AdRequestOptions<T> error(AdException error) { return new AdRequestOptions<>(); }
}
