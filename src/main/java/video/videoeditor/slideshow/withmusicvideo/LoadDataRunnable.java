/*
 * Deferred task that loads an HTML string into the controller's web view when it is run.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class LoadDataRunnable implements Runnable {

  private final AdWebViewController webView;
  private final String html;

  LoadDataRunnable(AdWebViewController webView, String html) {
    this.webView = webView;
    this.html = html;
  }

  @Override
  public final void run() {
    // The content is declared as HTML in UTF-8 encoding.
    webView.webView.loadData(html, "text/html", "UTF-8");
  }
}
