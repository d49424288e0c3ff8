// Stand-in for an ad-SDK piece: equality helper
package video.videoeditor.slideshow.withmusicvideo;

final class ObjectHelper {
    static boolean equal(Object a, Object b) { return java.util.Objects.equals(a, b); }
}
