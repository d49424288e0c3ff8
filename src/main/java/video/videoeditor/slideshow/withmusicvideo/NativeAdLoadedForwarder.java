/*
 * Wraps each loaded native ad parcel in a new NativeAdWrapper and forwards it to the held
 * listener, so every callback gets its own wrapper.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

@Keep
public final class NativeAdLoadedForwarder
        extends NativeAdLoadedListenerStub {
    private final NativeAdCallbacks.Listener listener;

    public NativeAdLoadedForwarder(NativeAdCallbacks.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onNativeAdLoaded(NativeAdParcel ad) {
        listener.onNativeAdLoaded(new NativeAdWrapper(ad));
    }
}
