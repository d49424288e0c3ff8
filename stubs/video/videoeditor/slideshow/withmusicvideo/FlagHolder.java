// Stand-in for an ad-SDK piece: flag values
package video.videoeditor.slideshow.withmusicvideo;

class FlagHolder {
    static FlagHolder current() { return new FlagHolder(); }
    <T> T get(Flag<T> flag) { return flag.defaultValue; }
    <T> T getValue(Flag<T> flag) { return flag.defaultValue; }
}
