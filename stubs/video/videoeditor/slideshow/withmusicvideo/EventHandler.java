// Stand-in for an ad-SDK piece: event-handler JS engine web view; runs nothing
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import java.util.Map;
import org.json.JSONObject;

final class EventHandler implements AdWebViewApi {
    EventHandler(Context context, SdkVersionInfo versionInfo) {}
    boolean accept(Object data) { return false; }
    public WebViewClientProvider getWebViewClient() { return null; }
    public void addCompletionListener(CompletionCallback callback) {}
    public void destroy() {}
    public void loadScript(String script) {}
    public void loadUrl(String url) {}
    public void evaluateJs(String jsCode) {}
    public void addMessageCallback(String event, GmsgHandler<? super AdWebViewHost> handler) {}
    public void removeMessageCallback(String event, GmsgHandler<? super AdWebViewHost> handler) {}
    public void dispatchMapEvent(String name, Map<String, ?> params) {}
    public void dispatchAfmaEvent(String name, JSONObject params) {}
    public void dispatchRaw(String str) {}
    public void dispatchJsonEvent(String eventName, JSONObject data) {}
}
