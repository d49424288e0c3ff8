/*
 * Bridges an engine reference's success into JsEngineRequest.sendRequest, passing along the
 * reference, the original input and the future so the request can dispatch and later complete or
 * release them.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class RequestSuccessCallback implements SuccessCallback {
    private final JsEngineRequest request;
    private final EngineReference reference;
    private final Object input;
    private final SettableAsyncFuture future;

    RequestSuccessCallback(JsEngineRequest request, EngineReference reference,
            Object input, SettableAsyncFuture future) {
        this.request = request;
        this.reference = reference;
        this.input = input;
        this.future = future;
    }

    @Override
    public final void onSuccess(Object obj) {
        AdWebViewHost adWebViewHost = (AdWebViewHost) obj;
        this.request.sendRequest(this.reference, adWebViewHost, this.input, this.future);
    }
}
