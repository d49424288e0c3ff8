// Stand-in for an ad-SDK piece: deferred action
package video.videoeditor.slideshow.withmusicvideo;

interface Action {
    void execute();
}
