// Stand-in for an ad-SDK piece: receiving side of the app event listener with a response
package video.videoeditor.slideshow.withmusicvideo;

abstract class AppEventResultListenerStub extends ServiceStub {
    AppEventResultListenerStub() { super("com.google.android.gms.ads.internal.client.IAppEventListener"); }
    public abstract void onAppEvent(AdResponseParcel response, String name);
}
