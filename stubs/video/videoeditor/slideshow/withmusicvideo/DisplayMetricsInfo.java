// Stand-in for an ad-SDK piece: display metrics of a probe
package video.videoeditor.slideshow.withmusicvideo;

final class DisplayMetricsInfo {
    Long first, second, third;
}
