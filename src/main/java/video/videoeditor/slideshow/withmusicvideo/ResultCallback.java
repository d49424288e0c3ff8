package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

/**
 * Single-method callback that takes an event source and its parameters.
 */
public interface ResultCallback {
    void handleEvent(Object source, Map params);
}
