// Stand-in for an ad-SDK piece: a request of the HTTP-assets queue
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Collections;
import java.util.Map;

/**
 * Every request compares equal, unlike Volley-style requests, which order by priority and then
 * sequence.
 */
class AdRequestInfo2<T> implements Comparable<AdRequestInfo2<T>> {
    static final class EventLog {
        void add(String name, long threadId) {}
        void finish(String header) {}
    }
    final EventLog eventLog = new EventLog();
    private final String url;
    AdRequestInfo2(String url) { this.url = url; }
    Map<String, String> getHeaders() { return Collections.emptyMap(); }
    String getUrl() { return url; }
    void addMarker(String tag) {}
    void markDelivered() {}
    void setRequestQueue(RequestQueue queue) {}
    void setSequence(int sequence) {}
    boolean shouldCache() { return false; }
    @Override
    public int compareTo(AdRequestInfo2<T> other) { return 0; }
}
