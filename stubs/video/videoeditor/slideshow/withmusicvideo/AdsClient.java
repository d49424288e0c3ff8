// Stand-in for an ad-SDK piece: ads client flags
package video.videoeditor.slideshow.withmusicvideo;

final class AdsClient {
    static FlagHolder getFlagValues() { return FlagHolder.current(); }
}
