// Stand-in for an ad-SDK piece: Active View target
package video.videoeditor.slideshow.withmusicvideo;

final class ActiveViewTarget {
    ActiveViewManager manager;
}
