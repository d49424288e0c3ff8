/*
 * Counterpart callback that detaches the same three handlers from a web view.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class GmsgUnregisterer implements ObjectCallback {
    @Override
    public final void accept(Object value) {
        SdkLessAdLoader.unregisterHandlers((AdWebViewApi) value);
    }
}
