package video.videoeditor.slideshow.withmusicvideo;

/**
 * Accepts ad requests, either on their own or together with extra request options.
 */
interface AdRequestHandler {
    void requestAd(AdRequestInfo2<?> requestInfo);

    void requestAdWithOptions(AdRequestInfo2<?> requestInfo, AdRequestOptions<?> options);
}
