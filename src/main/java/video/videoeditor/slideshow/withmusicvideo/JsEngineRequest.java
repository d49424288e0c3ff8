/*
 * Calls one named JS function asynchronously. invoke gets an EngineReference, and once that
 * reference resolves with a host, sendRequest registers a result callback under a new request id
 * and dispatches the serialized arguments as a JSON event. The returned future is completed by
 * JsResultCallback or by the failure paths.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
@Keep
public final class JsEngineRequest<I, O> implements JsRequestFunction<I, O> {
    private final JavascriptEngineManager engineManager;
    private final String name;
    private final JsonSerializer<I> serializer;
    final JsonParser<O> parser;

    JsEngineRequest(JavascriptEngineManager engineManager, String name,
            JsonSerializer<I> serializer, JsonParser<O> parser) {
        this.engineManager = engineManager;
        this.name = name;
        this.serializer = serializer;
        this.parser = parser;
    }

    @Override
    public final ListenableFuture<O> apply(@Nullable I i) {
        return invoke(i);
    }

    @Override
    public final ListenableFuture<O> invoke(I args) {
        final SettableAsyncFuture<O> settableAsyncFuture = new SettableAsyncFuture<>();
        EngineReference obtainEngineRef = this.engineManager.getEngineReference(null);
        // Failure to get an engine completes the future with JavascriptEngineException and
        // releases the reference.
        obtainEngineRef.then(new RequestSuccessCallback(this, obtainEngineRef, args, settableAsyncFuture), new RequestFailureCallback(this, settableAsyncFuture, obtainEngineRef));
        return settableAsyncFuture;
    }

    final void sendRequest(EngineReference obtainEngineRef, AdWebViewHost adWebViewHost, I args, final SettableAsyncFuture<O> settableAsyncFuture) {
        try {
            AdSettings.utilities();
            String requestId = ActivityLauncher.newRequestId();
            // Registered before dispatching so a fast reply carrying this id can be routed.
            GmsgHandlers.resultHandler.register(requestId, new JsResultCallback(this, obtainEngineRef, settableAsyncFuture));
            JSONObject jSONObject = new JSONObject();
            // Payload example: {"id": requestId, "args": serialize(args)}, sent under this
            // request's name.
            jSONObject.put("id", requestId);
            jSONObject.put("args", this.serializer.serialize(args));
            adWebViewHost.dispatchJsonEvent(this.name, jSONObject);
        } catch (Exception e) {
            // The finally releases the reference even if setting the exception or logging throws.
            try {
                settableAsyncFuture.setException(e);
                ClientLog.error("Unable to invokeJavaScript", e);
            } finally {
                obtainEngineRef.release();
            }
        }
    }
}
