// Stand-in for an ad-SDK piece: a value and two flags of a probe response
package video.videoeditor.slideshow.withmusicvideo;

final class ParsedFlags {
    long value;
    boolean present, enabled;
    ParsedFlags(String response) {}
}
