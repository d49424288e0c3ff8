// Stand-in for an ad-SDK piece: receiving side of the ad result listener
package video.videoeditor.slideshow.withmusicvideo;

abstract class AdResultListenerStub extends ServiceStub {
    AdResultListenerStub() { super("com.google.android.gms.ads.internal.client.IAdResultListener"); }
    public abstract void onAdResult(AdResponseParcel response);
}
