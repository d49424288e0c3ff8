/*
 * Adapts a handler so it always receives the wrapping AdWebViewController as its source, whatever
 * object the message arrives with; the map passes through unchanged.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class JsMessageCallback implements GmsgHandler {
    private final AdWebViewController controller;
    final GmsgHandler<? super AdWebViewHost> handler;

    public JsMessageCallback(AdWebViewController adWebViewController, GmsgHandler gmsgHandler) {
        this.controller = adWebViewController;
        this.handler = gmsgHandler;
    }

    @Override
    public final void handle(Object obj, Map map) {
        this.handler.handle(this.controller, map);
    }
}
