// Stand-in for an ad-SDK piece: platform version checks
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Build;

final class PlatformVersion {
    static boolean isAtLeastKitKat() { return Build.VERSION.SDK_INT >= 19; }
    static boolean isNewerThanKitKat() { return Build.VERSION.SDK_INT > 19; }
}
