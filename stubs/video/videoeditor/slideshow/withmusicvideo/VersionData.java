// Stand-in for an ad-SDK piece: version numbers
package video.videoeditor.slideshow.withmusicvideo;

final class VersionData {
    int major, minor, micro;
}
