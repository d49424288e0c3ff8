// Stand-in for an ad-SDK piece: callback with one value
package video.videoeditor.slideshow.withmusicvideo;

interface ObjectCallback {
    void accept(Object value);
}
