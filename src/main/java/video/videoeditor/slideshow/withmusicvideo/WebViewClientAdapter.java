/*
 * Wraps an AdWebViewHost and records every handler registered through it, so destroy can later
 * detach exactly those handlers and leave others on the host alone. Raw strings go straight to the
 * host, while the typed dispatch methods go through JsBridge with this adapter as the sink.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

@Keep
public final class WebViewClientAdapter implements WebViewClientProvider, JsMessageChannel {
    private final AdWebViewHost host;
    /**
     * SimpleEntry compares by key and value, so registering the same event and handler twice
     * stores one entry, and a fresh entry with the same pair removes it.
     */
    private final HashSet<AbstractMap.SimpleEntry<String, GmsgHandler<? super AdWebViewHost>>> registeredHandlers;

    public WebViewClientAdapter(AdWebViewHost adWebViewHost) {
        this.host = adWebViewHost;
        this.registeredHandlers = new HashSet<>();
    }

    @Override
    public final void addMessageCallback(String event, GmsgHandler<? super AdWebViewHost> handler) {
        this.host.addMessageCallback(event, handler);
        this.registeredHandlers.add(new AbstractMap.SimpleEntry<>(event, handler));
    }

    @Override
    public final void removeMessageCallback(String str, GmsgHandler<? super AdWebViewHost> gmsgHandler) {
        this.host.removeMessageCallback(str, gmsgHandler);
        this.registeredHandlers.remove(new AbstractMap.SimpleEntry<>(str, gmsgHandler));
    }

    @Override
    public final void destroy() {
        // Each entry is detached from the host during iteration and the set is cleared only
        // afterwards, keeping the iterator valid.
        Iterator it = this.registeredHandlers.iterator();
        while (it.hasNext()) {
            AbstractMap.SimpleEntry simpleEntry = (AbstractMap.SimpleEntry) it.next();
            String str = "Unregistering eventhandler: ";
            String valueOf = String.valueOf(((GmsgHandler) simpleEntry.getValue()).toString());
            // Example: a handler whose toString is "H" logs "Unregistering eventhandler: H"; an
            // empty toString logs just the prefix.
            ClientLog.log(valueOf.length() != 0 ? str.concat(valueOf) : new String(str));
            this.host.removeMessageCallback((String) simpleEntry.getKey(), (GmsgHandler) simpleEntry.getValue());
        }
        this.registeredHandlers.clear();
    }

    @Override
    public final void dispatchRaw(String str) {
        this.host.dispatchRaw(str);
    }

    @Override
    public final void dispatchJsonEvent(String eventName, JSONObject data) {
        JsBridge.sendJsonEvent(this, eventName, data);
    }

    @Override
    public final void dispatchStringEvent(String eventName, String data) {
        JsBridge.sendStringEvent(this, eventName, data);
    }

    @Override
    public final void dispatchMapEvent(String eventName, Map map) {
        JsBridge.sendMapEvent(this, eventName, map);
    }

    @Override
    public final void dispatchAfmaEvent(String event, JSONObject data) {
        JsBridge.sendAfmaEvent(this, event, data);
    }
}
