// Stand-in for an ad-SDK piece: receiving side of the ad listener binder interface
package video.videoeditor.slideshow.withmusicvideo;

abstract class AdListenerStub extends ServiceStub implements AdListener2 {
    AdListenerStub() { super("com.google.android.gms.ads.internal.client.IAdListener"); }
    public void onAdRequested() {}
}
