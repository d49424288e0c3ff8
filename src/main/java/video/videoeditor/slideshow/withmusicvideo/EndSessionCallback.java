/*
 * Success callback used by EngineReference.release that ends the JS session by destroying the
 * host, which must also be a WebViewClientProvider or the cast fails.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EndSessionCallback implements SuccessCallback {
    EndSessionCallback(EngineReference engineReference) {
    }

    @Override
    public final void onSuccess(Object obj) {
        AdWebViewHost host = (AdWebViewHost) obj;
        ClientLog.log("Ending javascript session.");
        ((WebViewClientProvider) host).destroy();
    }
}
