// Stand-in for an ad-SDK piece: flag key with its default value
package video.videoeditor.slideshow.withmusicvideo;

class Flag<T> {
    final T defaultValue;
    Flag(T defaultValue) { this.defaultValue = defaultValue; }
}
