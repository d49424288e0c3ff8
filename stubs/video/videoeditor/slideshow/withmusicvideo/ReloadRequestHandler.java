// Stand-in for an ad-SDK piece: handler of the engine reload message
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class ReloadRequestHandler implements GmsgHandler<Object> {
    ReloadRequestHandler(JavascriptEngineManager manager, AdConfig config, AdWebViewApi webView, ValueHolder holder) {}
    @Override
    public void handle(Object target, Map<String, String> params) {}
}
