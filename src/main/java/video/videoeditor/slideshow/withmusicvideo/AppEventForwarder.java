/*
 * Relays app events: each incoming response parcel is converted by AdResponseConverter and handed,
 * together with the unchanged event name, to the wrapped listener.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

@Keep
public final class AppEventForwarder
        extends AppEventResultListenerStub {
    private final AdError2.AppEventListener listener;

    public AppEventForwarder(AdError2.AppEventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAppEvent(AdResponseParcel response, String name) {
        listener.onAppEvent(AdResponseConverter.convert(response), name);
    }
}
