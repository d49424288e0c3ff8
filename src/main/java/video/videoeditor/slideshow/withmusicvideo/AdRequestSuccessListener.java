/*
 * Once the engine has loaded, sends the request JSON into its web view as the adapter-less
 * mediation ad event.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class AdRequestSuccessListener implements SuccessCallback {
    private final AdRequestRunnable owner;

    AdRequestSuccessListener(AdRequestRunnable owner) {
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object adWebviewHost) {
        AdWebViewHost adWebview = (AdWebViewHost)adWebviewHost;
        try {
            adWebview.dispatchAfmaEvent("AFMA_getAdapterLessMediationAd", owner.requestJson);
        } catch (Exception e) {
            ClientLog.logWarning("Error requesting an ad url", e);
            // A failed dispatch ends the same way as an engine failure, through cancelRequest with
            // this id.
            SdkLessAdLoader.pendingResponses.cancelRequest(owner.requestId);
        }
    }
}
