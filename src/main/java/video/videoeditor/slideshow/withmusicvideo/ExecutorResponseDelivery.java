/*
 * Routes request outcomes through an Executor built from a Handler. Each post adds a marker to the
 * call, wraps the call and an AdRequestOptions result in a ResponseDeliveryTask, and hands that
 * task to the executor. Errors are first converted into an error AdRequestOptions. Only the
 * response path marks the call delivered and can carry a follow-up Runnable.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class ExecutorResponseDelivery implements Scheduler {

    private final Executor executor;

    public ExecutorResponseDelivery(Handler handler) {
        executor = new HandlerExecutor(this, handler);
    }

    @Override
    public final void postError(AdRequestInfo2<?> call, AdException error) {
        call.addMarker("post-error");
        AdRequestOptions response = AdRequestOptions.error(error);
        executor.execute(new ResponseDeliveryTask(this, call, response, null));
    }

    @Override
    public final void postResponse(AdRequestInfo2<?> call, AdRequestOptions<?> response) {
        // The two-argument form passes no follow-up Runnable.
        postResponse(call, response, null);
    }

    @Override
    public final void postResponse(AdRequestInfo2<?> call, AdRequestOptions<?> response, Runnable runnable) {
        call.markDelivered();
        call.addMarker("post-response");
        executor.execute(new ResponseDeliveryTask(this, call, response, runnable));
    }
}
