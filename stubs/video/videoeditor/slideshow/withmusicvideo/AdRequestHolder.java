// Stand-in for an ad-SDK piece: an ad request with its server response
package video.videoeditor.slideshow.withmusicvideo;

class AdRequestHolder {
    static final class Request {
        boolean enabled;
        String url;
        Object payload;
        NavigationConfig config;
    }
    static final class RequestInfo {
        Object params;
        Object sizeSpec;
    }
    final Request request = new Request();
    final RequestInfo requestInfo = new RequestInfo();
    AdResponseData responseData;
    int errorCode;
    boolean restricted;
    Object serverInfo, timing, sessionInfo, signals;
    AdRequestHolder() {}
    AdRequestHolder(CachedHttpAssetResponse asset) {}
    AdRequestHolder(AdRequestContext params, AdResponseData response, Object a, Object b, int errorCode, long time,
            long refreshDelay, Object c, ContextHelper signals) {
        this.responseData = response;
        this.errorCode = errorCode;
    }
}
