package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Abstract class for WebView based ad renderers.
 */
@AdsInternal
public abstract class AbstractWebViewRenderer implements AdRenderer, WebViewLoadListener {
    private final Object lock = new Object();

    /** Listener to be notified when the ad is rendered or an error occurs. */
    private final AdRenderListener listener;

    /** Timeout task that cancels the WebView in case it has not fully loaded yet. */
    private Runnable timeoutTask;

    /** Flag whether loading the WebView content is still pending. */
    AtomicBoolean pendingLoad = new AtomicBoolean(true);

    /** Context. */
    protected final Context context;

    /** The ad request. */
    private final AdRequestHolder adRequest;

    /** The ad response. */
    protected AdResponseData adResponse;

    /** WebView that will get the HTML loaded into. */
    protected final AdWebView webView;

    /**
     * Constructor for AbstractWebViewRenderer.
     * @param context context
     * @param adRequest ad request
     * @param webView WebView
     * @param listener listener to be notified of ad renderering completion
     */
    protected AbstractWebViewRenderer(
            Context context,
            AdRequestHolder adRequest,
            AdWebView webView,
            AdRenderListener listener) {
        this.context = context;
        this.adRequest = adRequest;
        this.adResponse = this.adRequest.responseData;
        this.webView = webView;
        this.listener = listener;
    }

    /**
     * Starts the ad rendering process.
     * @return null
     */
    @Override
    public final Object render() {
        // Must run on the main thread: the timeout is posted to the main handler and the WebView
        // load is started from here.
        ThreadChecks.assertMainThread("Webview render task needs to be called on UI thread.");
        // The timeout is posted before loading starts, so a page that never reports finishing
        // still ends in cancel() once the flag's delay has passed.
        timeoutTask = new WebViewTimeoutTask(this);
        MainThreadUtil.handler.postDelayed(
                timeoutTask, FlagHolder.current().get(Flags.webViewLoadTimeoutMs).longValue());
        loadContent();
        return null;
    }

    /**
     * Starts loading the WebView with the response content.
     */
    protected abstract void loadContent();

    /**
     * Invokes the listener.
     * @param errorCode ad request error code; any value other than -2 replaces the stored
     *                  ad response with one carrying this error code
     */
    protected void sendResult(int errorCode) {
        // Only -2 keeps the stored response. Any other code, including 0, rebuilds it with just
        // the code and the retained info, so a rebuilt response loses its payload, URLs and flags.
        // adResponse must be non-null here.
        if (errorCode != -2) {
            adResponse =
                    new AdResponseData(
                            errorCode, adResponse.retainedInfo);
        }
        // The WebView is told rendering is over before the listener receives it.
        webView.finishRendering();
        listener.onAdRendered(
                new AdResponse(adRequest.requestInfo.params, webView, adResponse.payload, errorCode,
                        adResponse.primaryUrls, adResponse.secondaryUrls, adResponse.refreshSettings,
                        adResponse.retainedInfo, adRequest.requestInfo.sizeSpec, adResponse.deferredRender,
                        null, null, null, null, null,
                        adResponse.responseType, adRequest.serverInfo, adResponse.metadata, adRequest.timing,
                        adResponse.diagnostics, adResponse.diagnosticsExtras, adRequest.sessionInfo, null,
                        adResponse.auxiliaryData, adResponse.trackingInfo, adResponse.trackingExtras,
                        adResponse.displayOptions, adResponse.extras, null, adResponse.attributionInfo,
                        adResponse.renderOptions, adRequest.signals, adRequest.responseData.layoutInfo,
                        adRequest.restricted, adRequest.responseData.mediationInfo, adResponse.consentInfo,
                        adRequest.responseData.experimentInfo, adRequest.responseData.policyInfo));
    }

    @Override
    public final void onPageFinished(boolean isAd) {
        AdLog.debug("WebView finished loading.");

        // getAndSet(false) lets only the first of onPageFinished and cancel report. The other
        // returns, so the listener hears at most once per render.
        if (!pendingLoad.getAndSet(false)) {
            return;
        }

        // A page that is an ad reports -2 and keeps the response. Any other page reports 0.
        sendResult(isAd ? -2 : 0);

        // Removing the timeout after reporting is enough: if it still fires, pendingLoad is
        // already false and it does nothing.
        MainThreadUtil.handler.removeCallbacks(timeoutTask);
    }

    /**
     * Cancels the rendering task.
     */
    @Override
    public void cancel() {
        // The same one-shot flag as onPageFinished, so a late timeout or a second cancel does
        // nothing.
        if (!pendingLoad.getAndSet(false)) {
            return;
        }

        // The load is stopped and the WebView cleaned up before -1 is reported, so the listener
        // never receives a WebView that is still loading.
        webView.stopLoading();
        AdsRuntime.get();
        WebViewUtils.cleanUp(webView);
        sendResult(-1);

        MainThreadUtil.handler.removeCallbacks(timeoutTask);
    }
}
