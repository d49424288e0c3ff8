// Stand-in for an ad-SDK piece: copies and merges probe results
package video.videoeditor.slideshow.withmusicvideo;

final class ProbeResultUtil {
    static ProbeResult copy(ProbeResult result) throws ProbeException { return new ProbeResult(); }
    static void merge(ProbeResult into, ProbeResult from) {}
}
