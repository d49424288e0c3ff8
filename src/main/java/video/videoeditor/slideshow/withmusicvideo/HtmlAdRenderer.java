/*
 * Loads the stored response's HTML into the WebView under its base URL; it registers itself as the
 * load listener so that onPageFinished reports the result, and onBeforeLoad lets subclasses
 * prepare the view first.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

/**
 * Renders an HTML ad.
 */
@AdsInternal
public class HtmlAdRenderer extends AbstractWebViewRenderer {
    HtmlAdRenderer(
            Context context,
            AdRequestHolder adRequest,
            AdWebView webView,
            AdRenderListener listener) {
        super(context, adRequest, webView, listener);
    }

    @Override
    protected final void loadContent() {
        // On any other code nothing loads, so the result comes only from the timeout task, which
        // calls cancel and sends -1.
        if (adResponse.errorCode != -2) {
            return;
        }

        webView.getClientHelper().setLoadListener(this);
        onBeforeLoad();

        AdLog.debug("Loading HTML in WebView.");
        webView.loadHtml(adResponse.baseUrl, adResponse.html, null);
    }

    /**
     * Called immediately prior to loading content in the WebView.
     */
    protected void onBeforeLoad() {
    }
}
