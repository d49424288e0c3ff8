/*
 * Builds one JavascriptEngineManager for the given source, wired with the shared
 * WebViewInitializer and WebViewTeardown, and turns named JS functions into JsEngineRequest
 * objects that all run on that manager's engine.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Creates functions that run against the single JavaScript engine managed by this factory.
 */
@ParametersAreNonnullByDefault
@Keep
public final class JsEngineFactory {
    /**
     * Shared by every factory; attaches the /log and /result routes to each loaded web view.
     */
    private static final ValueListener<AdWebViewApi> webViewInitializer = new WebViewInitializer();
    private static final ValueListener<AdWebViewApi> webViewTeardown = new WebViewTeardown();
    private final JavascriptEngineManager engineManager;

    public JsEngineFactory(Context context, SdkVersionInfo sdkVersionInfo, String javascriptSourceFile) {
        this.engineManager = new JavascriptEngineManager(context, sdkVersionInfo, javascriptSourceFile, webViewInitializer, webViewTeardown);
    }

    /**
     * str becomes the event name each call is dispatched under.
     */
    public final <I, O> JsRequestFunction<I, O> createFunction(String str, JsonSerializer<I> jsonSerializer, JsonParser<O> jsonParser) {
        return new JsEngineRequest<>(this.engineManager, str, jsonSerializer, jsonParser);
    }
}
