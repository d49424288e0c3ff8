// Stand-in for an ad-SDK piece: sending side of the app event listener; sends nothing
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;

final class AppEventListenerProxy extends RemoteProxyBase implements AppEventListener {
    AppEventListenerProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.client.IAppEventListener"); }
    public void onAppEvent(String name, String info) {}
}
