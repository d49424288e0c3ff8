// Stand-in for an ad-SDK piece: done callback
package video.videoeditor.slideshow.withmusicvideo;

interface DoneCallback {
    void onDone();
}
