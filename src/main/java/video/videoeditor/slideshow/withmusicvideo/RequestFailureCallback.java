/*
 * When no engine reference can be obtained, fails the request's future with
 * JavascriptEngineException and releases the reference, which schedules its end-session and
 * release callbacks.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class RequestFailureCallback implements FailureCallback {
    private final SettableAsyncFuture future;
    private final EngineReference reference;

    RequestFailureCallback(JsEngineRequest request, SettableAsyncFuture future,
            EngineReference reference) {
        this.future = future;
        this.reference = reference;
    }

    @Override
    public final void onFailure() {
        this.future.setException(new JavascriptEngineException("Unable to obtain a JavascriptEngine."));
        this.reference.release();
    }
}
