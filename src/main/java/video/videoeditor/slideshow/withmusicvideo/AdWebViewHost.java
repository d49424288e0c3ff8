/*
 * Message host that can dispatch into the script and attach or detach handlers for named events
 * such as "/result".
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface AdWebViewHost extends MessageDispatcher, JsMessageSink {
    void addMessageCallback(String event, final GmsgHandler<? super AdWebViewHost> handler);

    void removeMessageCallback(String str, GmsgHandler<? super AdWebViewHost> handler);
}
