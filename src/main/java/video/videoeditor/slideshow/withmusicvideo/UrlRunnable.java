/*
 * Runnable that navigates the controller's WebView to the stored URL when run.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class UrlRunnable implements Runnable {
    private final AdWebViewController controller;
    private final String url;

    UrlRunnable(AdWebViewController adWebViewController, String str) {
        this.controller = adWebViewController;
        this.url = str;
    }

    @Override
    public final void run() {
        this.controller.webView.loadUrl(this.url);
    }
}
