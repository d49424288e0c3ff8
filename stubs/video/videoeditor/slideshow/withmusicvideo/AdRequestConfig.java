// Stand-in for an ad-SDK piece: ad request configuration
package video.videoeditor.slideshow.withmusicvideo;

final class AdRequestConfig {
    SdkVersionInfo sdkVersionInfo;
}
