// Stand-in for an ad-SDK piece: two values of a probe response
package video.videoeditor.slideshow.withmusicvideo;

final class ParsedFieldPair {
    Long first, second;
    ParsedFieldPair(String response) {}
}
