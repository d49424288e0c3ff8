/*
 * Detaches the shared /result handler from a web view before it is destroyed.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class WebViewTeardown implements ValueListener {
    @Override
    public final void onValue(Object obj) {
        ((AdWebViewApi) obj).removeMessageCallback("/result", GmsgHandlers.resultHandler);
    }
}
