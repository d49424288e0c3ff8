// Stand-in for an ad-SDK piece: ad renderer
package video.videoeditor.slideshow.withmusicvideo;

interface AdRenderer {
    Object render();
    void cancel();
}
