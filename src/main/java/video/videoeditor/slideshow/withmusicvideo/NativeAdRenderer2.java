/*
 * Renders a native ad by handing a NativeAdTask to BackgroundTasks from this task's own background
 * run. It waits a bounded time on the returned future, then posts the task's AdResponse to the
 * main thread through NativeAdResultPoster, which passes it to the listener. If no response
 * arrives, a fallback AdResponse carrying an error code is built from the request data instead.
 * The future is shared with cancel, which may run on another thread.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Renders a native ad.
 */
@AdsInternal
public final class NativeAdRenderer2 extends BackgroundTask {
    /** The render task to render the native ad. */
    private final NativeAdTask nativeAdTask;

    /**
     * Guards the assignment of future so that cancel sees either null or the submitted future.
     */
    private final Object futureLock = new Object();

    /** The future for the asynchronous task that renders the ad. */
    private Future<AdResponse> future;

    /** The ad request. */
    private final AdRequestHolder adRequest;

    /** The ad response. */
    private final AdResponseData adResponse;

    /** Listener for ad render events. */
    final AdRenderListener listener;

    public NativeAdRenderer2(Context context, NativeAdManager mediatedNativeAd,
            AdRequestHolder adRequest, AdConfig adSize,
            AdRenderListener listener, SignalsProvider signalsProvider) {
        this(adRequest, listener,
                new NativeAdTask(context, mediatedNativeAd,
                        new NativeAdHelper(context), adSize, adRequest,
                        signalsProvider));
    }

    /**
     * The public constructor delegates here after building the NativeAdTask from the context,
     * manager, helper, size, request and signals provider.
     */
    private NativeAdRenderer2(AdRequestHolder adRequest, AdRenderListener listener,
            NativeAdTask nativeAdTask) {
        this.adRequest = adRequest;
        this.adResponse = this.adRequest.responseData;
        this.listener = listener;
        this.nativeAdTask = nativeAdTask;
    }

    @Override
    public final void runInBackground() {
        AdResponse result = null;
        int errorCode = 0;
        try {
            synchronized (futureLock) {
                future = BackgroundTasks.submit(nativeAdTask);
            }
            // Blocks this background thread for at most 60000 ms. A cancel during the wait makes
            // get throw CancellationException.
            result = future.get(60000L, TimeUnit.MILLISECONDS);
            // Set only when get returns. If the task returns null, the fallback below is still
            // built, with code -2.
            errorCode = -2;
        } catch (TimeoutException e) {
            AdLog.error("Timed out waiting for native ad.");
            // Interrupts the running task so it does not keep working after the timeout is
            // reported with code 2.
            future.cancel(true);
            errorCode = 2;
        } catch (ExecutionException | InterruptedException | CancellationException e) {
            // Fall through
        }

        // Reached when get threw or returned null. A timeout gives code 2, while execution,
        // interruption or cancellation failures leave code 0.
        if (result == null) {
            // If an internal error occurred, create an empty response to report back
            result =
                    new AdResponse(adRequest.requestInfo.params, null, null, errorCode, null, null,
                            adResponse.refreshSettings, adResponse.retainedInfo,
                            adRequest.requestInfo.sizeSpec, false,
                            null, null, null, null, null,
                            adResponse.responseType, adRequest.serverInfo, adResponse.metadata,
                            adRequest.timing, adResponse.diagnostics, adResponse.diagnosticsExtras,
                            adRequest.sessionInfo, null, null, null, null,
                            adRequest.responseData.displayOptions, adRequest.responseData.extras,
                            null, null, adResponse.renderOptions, adRequest.signals,
                            adRequest.responseData.layoutInfo, false,
                            adRequest.responseData.mediationInfo, null,
                            adRequest.responseData.experimentInfo, adRequest.responseData.policyInfo);
        }
        // Posting makes the listener run on the main thread, never on this worker.
        MainThreadUtil.handler.post(new NativeAdResultPoster(this, result));
    }

    @Override
    public final void cancel() {
        synchronized (futureLock) {
            // Calling cancel before runInBackground has submitted the task finds null and does
            // nothing.
            if (future != null) {
                future.cancel(true);
            }
        }
    }
}
