// Stand-in for an ad-SDK piece: value listener
package video.videoeditor.slideshow.withmusicvideo;

interface ValueListener<T> {
    void onValue(T value);
}
