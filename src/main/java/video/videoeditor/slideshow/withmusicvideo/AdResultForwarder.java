/*
 * Receives raw ad response parcels through its stub base class, converts each one with
 * AdResponseConverter and passes the result to the wrapped listener.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

@Keep
public final class AdResultForwarder
        extends AdResultListenerStub {
    private final AdError2.AdResultListener listener;

    public AdResultForwarder(AdError2.AdResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdResult(AdResponseParcel response) {
        listener.onAdResult(AdResponseConverter.convert(response));
    }
}
