package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.SystemClock;

import javax.annotation.concurrent.GuardedBy;

/**
 * Abstract class for background task ad renderers.
 */
@AdsInternal
public abstract class AdRendererBackgroundTask extends BackgroundTask {
    /** The synchronization object for the render method. */
    protected final Object renderLock = new Object();

    protected final Object lock = new Object();

    /** The context. */
    protected final Context context;

    /** The ad request. */
    protected final AdRequestHolder adRequest;

    /** The ad response. Guarded by mLock. */
    @GuardedBy("mLock") protected AdResponseData adResponse;

    /** The render listener. */
    protected final AdRenderListener listener;

    protected AdRendererBackgroundTask(Context context, AdRequestHolder adRequest,
            AdRenderListener listener) {
        super(true);
        this.context = context;
        this.adRequest = adRequest;
        this.adResponse = adRequest.responseData;
        this.listener = listener;
    }

    @Override
    public final void runInBackground() {
        // renderLock is held through rendering and the posting of the result.
        // BackgroundTaskResultPoster takes the same lock, so the listener call waits until this
        // block is left.
        synchronized (renderLock) {
            AdLog.debug("AdRendererBackgroundTask started.");

            // Without an exception, the request's own error code is reported.
            int errorCode = adRequest.errorCode;

            try {
                renderAd(SystemClock.elapsedRealtime());
            } catch (AdRenderException e) {
                errorCode = e.getErrorCode();
                // Codes 3 and -1 are logged as warnings, all others as errors.
                if (errorCode == 3 || errorCode == -1) {
                    AdLog.warn(e.getMessage());
                } else {
                    AdLog.error(e.getMessage());
                }

                // A null response is replaced by one carrying only the code. Otherwise the
                // retained info is kept.
                adResponse = adResponse == null
                        ? new AdResponseData(errorCode)
                        : new AdResponseData(errorCode, adResponse.retainedInfo);

                // This is posted before the result, so on the main thread cancel() runs before the
                // listener is called.
                MainThreadUtil.handler.post(new BackgroundTaskCanceller(this));
            }

            // A result is built and posted whether or not rendering failed, so each run delivers
            // exactly one result.
            AdResponse result = buildResult(errorCode);
            MainThreadUtil.handler.post(new BackgroundTaskResultPoster(this, result));
        }
    }

    /**
     * Performs the actual rendering.
     *
     * @param startTime SystemClock.elapsedRealtime() value when the rendering started
     * @throws AdRenderException if rendering the ad fails
     */
    protected abstract void renderAd(long startTime) throws AdRenderException;

    /**
     * Constructs the result object.
     *
     * @param errorCode error code
     * @return the result object
     */
    protected abstract AdResponse buildResult(int errorCode);

    @Override
    public void cancel() {
    }
}
