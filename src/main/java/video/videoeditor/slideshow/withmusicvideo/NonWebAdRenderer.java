/*
 * Builds an AdResponse straight from the data already held by the request, with no WebView,
 * payload or URLs and error code 0. It then posts that response to the main thread through
 * NonWebResultPoster, which hands it to the listener.
 */
package video.videoeditor.slideshow.withmusicvideo;

/**
 * Builds an AdResponse for ads that don't use a WebView.
 */
@AdsInternal
public final class NonWebAdRenderer extends BackgroundTask {
    /** The ad request. */
    private final AdRequestHolder adRequest;

    /** The ad response. */
    private final AdResponseData adResponse;

    /** Listener for ad render events. */
    final AdRenderListener listener;

    public NonWebAdRenderer(AdRequestHolder adRequest, AdRenderListener listener) {
        this.adRequest = adRequest;
        this.adResponse = this.adRequest.responseData;
        this.listener = listener;
    }

    @Override
    public final void runInBackground() {
        // Response-specific parts such as refresh settings, metadata and diagnostics come from the
        // stored response data, while params, size, timing and signals come from the request.
        // Deferred rendering is always false here.
        AdResponse result = new AdResponse(adRequest.requestInfo.params, null, null, 0, null, null,
                adResponse.refreshSettings, adResponse.retainedInfo, adRequest.requestInfo.sizeSpec, false,
                null, null, null, null, null,
                adResponse.responseType, adRequest.serverInfo, adResponse.metadata, adRequest.timing,
                adResponse.diagnostics, adResponse.diagnosticsExtras, adRequest.sessionInfo, null,
                null, null, null,
                adRequest.responseData.displayOptions, adRequest.responseData.extras, null, null,
                null, adRequest.signals, adRequest.responseData.layoutInfo,
                adRequest.restricted, adRequest.responseData.mediationInfo, null,
                adRequest.responseData.experimentInfo, adRequest.responseData.policyInfo);
        // Hands the result off to the main thread, where the poster calls the listener.
        MainThreadUtil.handler.post(new NonWebResultPoster(this, result));
    }

    /**
     * There is nothing to stop, since runInBackground finishes its work in a single pass.
     */
    @Override
    public final void cancel() {}
}
