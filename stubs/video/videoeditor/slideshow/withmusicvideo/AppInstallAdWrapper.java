// Stand-in for an ad-SDK piece: app-install ad
package video.videoeditor.slideshow.withmusicvideo;

final class AppInstallAdWrapper {
    AppInstallAdWrapper(AppInstallAdParcel ad) {}
}
