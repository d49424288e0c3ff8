// Stand-in for an ad-SDK piece: equality and hash helpers
package video.videoeditor.slideshow.withmusicvideo;

import java.util.Arrays;

final class Objects {
    static boolean equal(Object a, Object b) { return java.util.Objects.equals(a, b); }
    static int hashCode(Object... values) { return Arrays.hashCode(values); }
}
