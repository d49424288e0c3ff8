/*
 * Wraps each loaded app install ad parcel in a new AppInstallAdWrapper and forwards it to the held
 * listener, so every callback gets its own wrapper.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

@Keep
public final class AppInstallAdLoadedForwarder
        extends AppInstallAdLoadedListenerStub {
    private final AppInstallAdCallbacks.Listener listener;

    public AppInstallAdLoadedForwarder(AppInstallAdCallbacks.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAppInstallAdLoaded(AppInstallAdParcel ad) {
        listener.onAppInstallAdLoaded(new AppInstallAdWrapper(ad));
    }
}
