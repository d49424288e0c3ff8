// Stand-in for an ad-SDK piece: deferred-callback settings
package video.videoeditor.slideshow.withmusicvideo;

final class Settings {
    boolean disabled;
}
