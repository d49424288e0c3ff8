// Stand-in for an ad-SDK piece: time source of a probe
package video.videoeditor.slideshow.withmusicvideo;

interface TimeSource {
    long now();
}
