/*
 * Ignores the message map and passes its first argument, cast to AdWebView, to the ad manager's
 * webview-ready callback.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class WebViewMessageHandler implements GmsgHandler {
    private final AdManager adManager;

    WebViewMessageHandler(AdManager adManager2) {
        this.adManager = adManager2;
    }

    @Override
    public final void handle(Object webView, Map map) {
        this.adManager.onWebViewReady((AdWebView) webView);
    }
}
