// Stand-in for an ad-SDK piece: delivery of HTTP-assets responses
package video.videoeditor.slideshow.withmusicvideo;

interface Scheduler {
    void postError(AdRequestInfo2<?> request, AdException error);
    void postResponse(AdRequestInfo2<?> request, AdRequestOptions<?> response);
    void postResponse(AdRequestInfo2<?> request, AdRequestOptions<?> response, Runnable done);
}
