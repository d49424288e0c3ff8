// Stand-in for an ad-SDK piece: failure callback
package video.videoeditor.slideshow.withmusicvideo;

interface FailureCallback {
    void onFailure();
}
