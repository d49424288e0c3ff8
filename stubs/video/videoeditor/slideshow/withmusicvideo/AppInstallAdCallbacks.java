// Stand-in for an ad-SDK piece: app-install ad callbacks
package video.videoeditor.slideshow.withmusicvideo;

interface AppInstallAdCallbacks {
    interface Listener { void onAppInstallAdLoaded(AppInstallAdWrapper ad); }
}
