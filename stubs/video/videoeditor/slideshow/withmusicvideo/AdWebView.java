// Stand-in for an ad-SDK piece: the ad web view
package video.videoeditor.slideshow.withmusicvideo;

import android.view.View;

interface AdWebView {
    interface RenderInfo { boolean supportsPopup(); }
    interface ClientHelper { void setLoadListener(WebViewLoadListener listener); }
    View getView();
    void setOnTouchListener(View.OnTouchListener listener);
    void setOnClickListener(View.OnClickListener listener);
    RenderInfo getRenderInfo();
    ClientHelper getClientHelper();
    ListenerRegistry getListenerRegistry();
    void finishRendering();
    void stopLoading();
    void destroy();
    void loadHtml(String baseUrl, String html, String historyUrl);
    void loadData(String data, String mimeType, String encoding);
    void loadUrl(String url);
    void dispatchRaw(String message);
    void addJsMessageCallback(String event, GmsgHandler handler);
    void removeJsMessageCallback(String event, Matcher matcher);
}
