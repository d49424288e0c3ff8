/*
 * Loads an HTML string directly into the controller's WebView as text/html in UTF-8, with no base
 * URL.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ScriptRunnable implements Runnable {
    private final AdWebViewController controller;
    private final String html;

    ScriptRunnable(AdWebViewController adWebViewController, String str) {
        this.controller = adWebViewController;
        this.html = str;
    }

    @Override
    public final void run() {
        this.controller.webView.loadData(this.html, "text/html", "UTF-8");
    }
}
