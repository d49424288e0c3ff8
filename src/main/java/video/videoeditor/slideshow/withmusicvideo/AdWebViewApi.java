/*
 * Public surface of an ad web view: listener setup, teardown, page and script loading, and
 * JavaScript evaluation.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface AdWebViewApi extends AdWebViewHost {

  WebViewClientProvider getWebViewClient();

  void addCompletionListener(CompletionCallback callback);

  void destroy();

  void loadScript(String script);

  void loadUrl(String url);

  void evaluateJs(String jsCode);
}
