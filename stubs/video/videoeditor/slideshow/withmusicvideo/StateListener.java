// Stand-in for an ad-SDK piece: app foreground/background listener
package video.videoeditor.slideshow.withmusicvideo;

interface StateListener {
    void onStateChanged(boolean foreground);
}
