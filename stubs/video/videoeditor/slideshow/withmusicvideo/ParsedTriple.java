// Stand-in for an ad-SDK piece: three values of a probe response
package video.videoeditor.slideshow.withmusicvideo;

final class ParsedTriple {
    Long first, second, third;
    ParsedTriple(String response) {}
}
