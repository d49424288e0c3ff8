// Stand-in for an ad-SDK piece: receiving side of the native ad listener
package video.videoeditor.slideshow.withmusicvideo;

abstract class NativeAdLoadedListenerStub extends ServiceStub {
    NativeAdLoadedListenerStub() { super("com.google.android.gms.ads.internal.formats.client.IOnUnifiedNativeAdLoadedListener"); }
    public abstract void onNativeAdLoaded(NativeAdParcel ad);
}
