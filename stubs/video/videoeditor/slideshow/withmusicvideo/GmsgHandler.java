// Stand-in for an ad-SDK piece: handler of a message from the ad JS
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

public interface GmsgHandler<T> {
    void handle(T target, Map<String, String> params);
}
