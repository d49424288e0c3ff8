// Stand-in for an ad-SDK piece: flag values; each flag key holds its default, and that is its value
package video.videoeditor.slideshow.withmusicvideo;

class FlagHolder {
    static FlagHolder current() { return new FlagHolder(); }
    <T> T get(T flag) { return flag; }
    <T> T getValue(T flag) { return flag; }
}
