// Stand-in for an ad-SDK piece: ad response fields
package video.videoeditor.slideshow.withmusicvideo;

final class AdResponseData {
    final int errorCode;
    final Object retainedInfo;
    boolean deferredRender, isNative;
    String baseUrl, html, responseBody;
    long refreshDelay;
    Object payload, primaryUrls, secondaryUrls, refreshSettings, responseType, metadata, diagnostics,
        diagnosticsExtras, auxiliaryData, trackingInfo, trackingExtras, displayOptions, extras,
        attributionInfo, renderOptions, layoutInfo, mediationInfo, consentInfo, experimentInfo, policyInfo;
    AdResponseData(int errorCode) { this(errorCode, null); }
    AdResponseData(int errorCode, Object retainedInfo) {
        this.errorCode = errorCode;
        this.retainedInfo = retainedInfo;
    }
}
