/*
 * Attaches the shared /log and /result handlers to a web view once its engine has loaded.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class WebViewInitializer implements ValueListener {
    @Override
    public final void onValue(Object obj) {
        AdWebViewApi adWebViewApi = (AdWebViewApi) obj;
        adWebViewApi.addMessageCallback("/log", GmsgHandlers.logHandler);
        adWebViewApi.addMessageCallback("/result", GmsgHandlers.resultHandler);
    }
}
