/*
 * Main-thread task that creates a new ad engine and starts it loading, with callbacks that carry
 * this request's id and JSON.
 */
package video.videoeditor.slideshow.withmusicvideo;

import org.json.JSONObject;

final class AdRequestRunnable implements Runnable {
    private final SdkLessAdLoader owner;
    final String requestId;
    final JSONObject requestJson;

    AdRequestRunnable(SdkLessAdLoader owner, JSONObject requestJson, String requestId) {
        this.owner = owner;
        this.requestJson = requestJson;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        // Stored on the loader first so later cancel and result tasks can reach and cancel it.
        owner.engineRequest = SdkLessAdLoader.adEngineFactory.createEngine(null);
        owner.engineRequest.load(new AdRequestSuccessListener(this),
                new AdRequestFailureListener(this));
    }
}
