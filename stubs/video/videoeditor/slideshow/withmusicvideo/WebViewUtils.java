// Stand-in for an ad-SDK piece: web view helpers
package video.videoeditor.slideshow.withmusicvideo;

final class WebViewUtils {
    static void cleanUp(AdWebView webView) {}
}
