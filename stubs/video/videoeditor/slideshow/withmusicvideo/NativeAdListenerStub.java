// Stand-in for an ad-SDK piece: receiving side of the native ad mapper listener
package video.videoeditor.slideshow.withmusicvideo;

abstract class NativeAdListenerStub extends ServiceStub implements NativeAdListener {
    NativeAdListenerStub() { super("com.google.android.gms.ads.internal.formats.client.INativeAdListener"); }
}
