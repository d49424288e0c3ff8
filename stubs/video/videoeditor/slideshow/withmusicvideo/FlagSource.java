// Stand-in for an ad-SDK piece: flag store
package video.videoeditor.slideshow.withmusicvideo;

final class FlagSource {
    static FlagHolder getInstance() { return FlagHolder.current(); }
    static FlagHolder getFlags() { return FlagHolder.current(); }
    static FlagHolder store() { return FlagHolder.current(); }
    static FlagHolder get() { return FlagHolder.current(); }
    static void ensureInitialized() {}
}
