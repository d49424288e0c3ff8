/*
 * execute builds the request parameters and calls performRequest, which registers a future under a
 * fresh request id and posts an engine load to the main handler. It then blocks up to ten seconds
 * for the JSON answer and posts the outcome back to the main handler. The engine's web view gets
 * its handlers through the static register and unregister hooks, and the /loadAd handler is the
 * same store that holds the futures. The static collaborators are built once and shared by all
 * loaders; engineRequest belongs to each instance.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.ads.internal.gmsg.HttpClient;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Background task that requests an ad through the SDK-less ad engine, waits for the
 * "/loadAd" response and hands the result to the listener on the main thread.
 */
@Keep
public final class SdkLessAdLoader extends BackgroundTask {
    /**
     * Budget for one request, 10,000 ms, counted from just before the future is registered.
     */
    private static final long requestTimeoutMillis = TimeUnit.SECONDS.toMillis(10);
    /**
     * These statics are set by the first constructor and then read by the static hooks and the
     * listener classes.
     */
    static AdEngineFactory adEngineFactory;
    private static HttpClient httpClientHandler;
    private static GmsgHandler<Object> invalidRequestHandler;
    static PendingResponseStore pendingResponses;
    private static final Object staticLock = new Object();
    @GuardedBy("sLock")
    private static boolean initialized = false;

    private final Context context;
    private final AdRequestConfig adRequestConfig;
    final AdListener listener;
    private ContextHelper adSignals;
    private final Object stopLock = new Object();
    /**
     * Current engine. It is written and cleared by the request, result and cancel runnables, each
     * of which is posted to the main handler.
     */
    AdEngine engineRequest;

    public SdkLessAdLoader(Context context, AdRequestConfig adRequestConfig,
            AdListener listener, ContextHelper adSignals) {
        super(true);
        this.listener = listener;
        this.context = context;
        this.adRequestConfig = adRequestConfig;
        this.adSignals = adSignals;
        // The first loader fills every shared static under the lock, using its own application
        // context and sdkVersionInfo. Later loaders reuse those objects even if their config
        // carries a different version.
        synchronized (staticLock) {
            if (!initialized) {
                pendingResponses = new PendingResponseStore();
                httpClientHandler = new HttpClient(this.context.getApplicationContext(),
                        adRequestConfig.sdkVersionInfo);
                invalidRequestHandler = new InvalidRequestHandler();
                adEngineFactory = new AdEngineFactory(this.context.getApplicationContext(),
                        this.adRequestConfig.sdkVersionInfo,
                        FlagSource.get().getValue(FlagKeys.sdkLessServerKey),
                        new GmsgRegisterer(), new GmsgUnregisterer());
                initialized = true;
            }
        }
    }

    private final JSONObject buildRequestJson(AdRequestContext parameters,
            String requestId) {
        // Without this server-data bundle there is nothing to send, and the null return makes
        // performRequest give up with code 0.
        Bundle data = parameters.serverData.dataBundle.getBundle("sdk_less_server_data");
        if (data == null) {
            return null;
        }
        DeviceInfo deviceInfo = null;
        try {
            // Blocks on the device-info future. Any failure is logged and the request continues
            // with null device info.
            deviceInfo = AdSettings.deviceInfoProvider().fetchInfo(context).get();
        } catch (Exception e2) {
            ClientLog.logException("Error grabbing device info: ", e2);
        }
        AdRequestInfo requestInfo = new AdRequestInfo();
        requestInfo.requestParams = parameters;
        requestInfo.deviceInfo = deviceInfo;
        JSONObject params = AdResponseBuilder.buildJson(context, requestInfo);
        if (params == null) {
            return null;
        }
        AdIdClient.Info advertisingIdInfo = null;
        try {
            // If the advertising id cannot be read, adid and lat are left out of the request. When
            // present, lat is 1 with limit-ad-tracking on and 0 otherwise.
            advertisingIdInfo = AdIdClient.getInfo(context);
        } catch (IOException | IllegalStateException | AdIdServiceException | AdIdRepairableException e3) {
            ClientLog.logException("Cannot get advertising id info", e3);
        }
        HashMap<String, Object> requestMap = new HashMap<>();
        requestMap.put("request_id", requestId);
        requestMap.put("request_param", params);
        requestMap.put("data", data);
        if (advertisingIdInfo != null) {
            requestMap.put("adid", advertisingIdInfo.getId());
            requestMap.put("lat", advertisingIdInfo.isLimitAdTrackingEnabled() ? 1 : 0);
        }
        try {
            // A serialization failure also yields null, which performRequest maps to code 0.
            return AdSettings.jsonSerializer().serialize(requestMap);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Result codes: no request JSON or an ExecutionException gives 0; a cancel, an interrupt or a
     * null answer gives -1; a timeout gives 2.
     */
    private final AdResponseData performRequest(AdRequestContext adRequestParameters) {
        AdSettings.jsonSerializer();
        String requestId = ActivityLauncher.generateRequestId();
        JSONObject requestJson = buildRequestJson(adRequestParameters, requestId);
        if (requestJson == null) {
            return new AdResponseData(0);
        }
        long startTime = AdSettings.getClock().now();
        // The future is registered before the load is posted, so the store knows the id before the
        // engine can answer.
        Future<JSONObject> responseFuture = pendingResponses.registerRequest(requestId);
        Platform.mainHandler.post(new AdRequestRunnable(this, requestJson, requestId));
        // Time already spent comes off the budget. If registering and posting took 4 ms, the wait
        // is 9,996 ms.
        long timeoutMillis = requestTimeoutMillis - (AdSettings.getClock().now() - startTime);
        JSONObject jsonResponse;
        try {
            jsonResponse = responseFuture.get(timeoutMillis, TimeUnit.MILLISECONDS);
        } catch (CancellationException | InterruptedException e) {
            return new AdResponseData(-1);
        } catch (TimeoutException e2) {
            return new AdResponseData(2);
        } catch (ExecutionException e3) {
            return new AdResponseData(0);
        }
        if (jsonResponse == null) {
            return new AdResponseData(-1);
        }
        AdResponseData adResponse = AdResponseBuilder.parseResponse(context,
                adRequestParameters, jsonResponse.toString());
        // A parsed response is kept if its code is -3 or it has a non-empty body; otherwise code 3
        // replaces it.
        if (adResponse.errorCode == -3 || !TextUtils.isEmpty(adResponse.responseBody)) {
            return adResponse;
        } else {
            return new AdResponseData(3);
        }
    }

    /**
     * Reached through GmsgRegisterer. It relies on a loader having been constructed, because these
     * handler statics stay null until then.
     */
    protected static void registerHandlers(AdWebViewApi webViewApi) {
        webViewApi.addMessageCallback("/loadAd", pendingResponses);
        webViewApi.addMessageCallback("/fetchHttpRequest", httpClientHandler);
        webViewApi.addMessageCallback("/invalidRequest", invalidRequestHandler);
    }

    /**
     * Must remove the same routes with the same handler objects that registerHandlers added.
     */
    protected static void unregisterHandlers(AdWebViewApi webViewApi) {
        webViewApi.removeMessageCallback("/loadAd", pendingResponses);
        webViewApi.removeMessageCallback("/fetchHttpRequest", httpClientHandler);
        webViewApi.removeMessageCallback("/invalidRequest", invalidRequestHandler);
    }

    @Override
    public final void execute() {
        ClientLog.logInfo("SdkLessAdLoaderBackgroundTask started.");
        String sessionToken = AdSettings.getSettingsStore().getSessionToken(context);
        AdRequestContext parameters = new AdRequestContext(adRequestConfig, -1,
                AdSettings.getSettingsStore().getPackageName(context),
                AdSettings.getSettingsStore().getAppVersion(context), sessionToken);
        AdSettings.getSettingsStore().saveSessionToken(context, sessionToken);
        // Blocks this thread until the request finishes or the ten-second budget runs out.
        AdResponseData adResponse = performRequest(parameters);
        long now = AdSettings.getClock().now();
        // The result, with its error code, refresh delay and signals helper, is posted to the main
        // handler so the listener is called there.
        Platform.mainHandler.post(
                new AdResultRunnable(this, new AdRequestHolder(parameters, adResponse,
                        null, null, adResponse.errorCode, now, adResponse.refreshDelay, null,
                        adSignals)));
    }

    @Override
    public final void cancel() {
        // cancel never touches the engine directly. It defers to the main handler, the same one
        // the request runnable uses to set engineRequest.
        synchronized (stopLock) {
            Platform.mainHandler.post(new AdCancelRunnable(this));
        }
    }
}
