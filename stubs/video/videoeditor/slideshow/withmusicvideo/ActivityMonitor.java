// Stand-in for an ad-SDK piece: app activity monitor
package video.videoeditor.slideshow.withmusicvideo;

final class ActivityMonitor {
    static void access$2300(ActivityMonitor monitor, int state) {}
}
