/*
 * Wraps each loaded content ad parcel in a new ContentAdWrapper and forwards it to the held
 * listener, so every callback gets its own wrapper.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

@Keep
public final class ContentAdLoadedForwarder
        extends ContentAdLoadedListenerStub {
    private final ContentAdCallbacks.Listener listener;

    public ContentAdLoadedForwarder(ContentAdCallbacks.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void onContentAdLoaded(ContentAdParcel ad) {
        listener.onContentAdLoaded(new ContentAdWrapper(ad));
    }
}
