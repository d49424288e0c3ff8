// Stand-in for an ad-SDK piece: receiving side of the app-install ad listener
package video.videoeditor.slideshow.withmusicvideo;

abstract class AppInstallAdLoadedListenerStub extends ServiceStub {
    AppInstallAdLoadedListenerStub() { super("com.google.android.gms.ads.internal.formats.client.IOnAppInstallAdLoadedListener"); }
    public abstract void onAppInstallAdLoaded(AppInstallAdParcel ad);
}
