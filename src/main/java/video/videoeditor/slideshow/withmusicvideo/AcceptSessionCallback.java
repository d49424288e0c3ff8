/*
 * Success callback that takes the loaded web view, logs that a session is starting, and resolves
 * the waiting EngineReference with that web view's client.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class AcceptSessionCallback implements SuccessCallback {
    private final EngineReference reference;

    AcceptSessionCallback(JsEngine engine, EngineReference engineReference) {
        this.reference = engineReference;
    }

    @Override
    public final void onSuccess(Object obj) {
        AdWebViewApi webView = (AdWebViewApi) obj;
        ClientLog.log("Getting a new session for JS Engine.");
        this.reference.resolve(webView.getWebViewClient());
    }
}
