// Stand-in for an ad-SDK piece: click navigation settings
package video.videoeditor.slideshow.withmusicvideo;

import java.util.List;

final class NavigationConfig {
    boolean enabled;
    List<String> urls;
}
