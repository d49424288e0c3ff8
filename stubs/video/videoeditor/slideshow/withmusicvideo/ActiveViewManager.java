// Stand-in for an ad-SDK piece: Active View manager
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

interface ActiveViewManager {
    boolean accepts(Map params);
    void updateParams(Map params);
    void applyParams(Map params);
    void handleUnitEvent(ActiveView view, Map params);
    void unregister(ActiveView view);
}
