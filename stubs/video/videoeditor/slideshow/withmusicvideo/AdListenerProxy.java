// Stand-in for an ad-SDK piece: sending side of the ad listener binder interface; sends nothing
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;

final class AdListenerProxy extends RemoteProxyBase implements AdListener2 {
    AdListenerProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.client.IAdListener"); }
    public void onAdClosed() {}
    public void onAdFailedToLoad(int errorCode) {}
    public void onAdLeftApplication() {}
    public void onAdLoaded() {}
    public void onAdOpened() {}
    public void onAdClicked() {}
    public void onAdImpression() {}
    public void onAdRequested() {}
}
