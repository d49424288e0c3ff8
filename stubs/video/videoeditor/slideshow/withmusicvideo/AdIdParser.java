// Stand-in for an ad-SDK piece: advertising-id parser
package video.videoeditor.slideshow.withmusicvideo;

final class AdIdParser {
    static String parse(String id) { return id; }
}
