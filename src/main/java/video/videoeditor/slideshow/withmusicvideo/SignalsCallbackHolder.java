/*
 * Holds a SignalsCallback; the parent adapter argument is not stored.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class SignalsCallbackHolder {
    private final SignalsCallback callback;

    SignalsCallbackHolder(RtbAdapterWrapper parent, SignalsCallback wrappedCallback) {
        this.callback = wrappedCallback;
    }
}
