/*
 * Builds two request functions from the request factory for the current SDK version and exposes
 * them through the AdDictionarySource getters. Each takes and yields a JSONObject. Both are
 * created once in the constructor, and the getters return those same instances on every call.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

import org.json.JSONObject;

@SdkComponent
public final class AdDictionaryFetcher implements AdDictionarySource {
    private JsRequestFunction<JSONObject, JSONObject> adDictionaryRequest;
    private JsRequestFunction<JSONObject, JSONObject> sdkConstantsRequest;

    public AdDictionaryFetcher(final Context ctx) {
        super();
        // Each function uses JsonConverters.identity as both its input and its output converter.
        // The factory is fetched separately for each function, with the same context and version.
        this.adDictionaryRequest
                = AdSettings.getRequestFactory()
                    .getFactory(ctx, SdkVersionInfo.currentVersion())
                        .createFunction(
                                "google.afma.request.getAdDictionary",
                                 JsonConverters.identity,
                                 JsonConverters.identity);
        this.sdkConstantsRequest
                = AdSettings.getRequestFactory()
                    .getFactory(ctx, SdkVersionInfo.currentVersion())
                        .createFunction(
                                "google.afma.sdkConstants.getSdkConstants",
                                 JsonConverters.identity,
                                 JsonConverters.identity);
    }

    @Override
    public final JsRequestFunction<JSONObject, JSONObject> adDictionaryRequest() {
        return this.adDictionaryRequest;
    }

    @Override
    public final JsRequestFunction<JSONObject, JSONObject> sdkConstantsRequest() {
        return this.sdkConstantsRequest;
    }
}
