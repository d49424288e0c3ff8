// Stand-in for an ad-SDK piece: holder of one value
package video.videoeditor.slideshow.withmusicvideo;

final class ValueHolder<T> {
    private T value;
    void set(T value) { this.value = value; }
    T get() { return value; }
}
