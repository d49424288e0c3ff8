// Stand-in for an ad-SDK piece: two values of a probe response
package video.videoeditor.slideshow.withmusicvideo;

final class ParsedPair {
    Long first, second;
    ParsedPair(String response) {}
}
