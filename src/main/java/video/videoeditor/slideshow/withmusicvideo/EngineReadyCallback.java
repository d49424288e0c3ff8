/*
 * Success callback that passes the received web view to an EngineReadyRunnable on DirectExecutor,
 * which tears that web view down.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class EngineReadyCallback implements SuccessCallback {
    final JsEngine engine;

    EngineReadyCallback(JsEngine jsEngine) {
        this.engine = jsEngine;
    }

    @Override
    public final void onSuccess(Object obj) {
        AdWebViewApi webViewController = (AdWebViewApi) obj;
        DirectExecutor.executor.execute(new EngineReadyRunnable(this, webViewController));
    }
}
