// Stand-in for an ad-SDK piece: video end listener
package video.videoeditor.slideshow.withmusicvideo;

interface VideoEndListener {
    void onVideoEnd();
}
