// Stand-in for an ad-SDK piece: render callback
package video.videoeditor.slideshow.withmusicvideo;

interface RenderCallback {
    void render();
}
