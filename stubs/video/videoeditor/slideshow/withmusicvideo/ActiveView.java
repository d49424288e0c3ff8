// Stand-in for an ad-SDK piece: an Active View unit
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Map;

final class ActiveView {
    ActiveViewManager manager;
    ResultCallback eventHandler;
    static void access$2900(ActiveView view, boolean ready) {}
    void attachHost(AdWebViewHost host) {}
    void detachHost(AdWebViewHost host) {}
}
