// Stand-in for an ad-SDK piece: app-install ad parcel
package video.videoeditor.slideshow.withmusicvideo;

final class AppInstallAdParcel {}
