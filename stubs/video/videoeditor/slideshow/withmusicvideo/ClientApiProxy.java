// Stand-in for an ad-SDK piece: sending side of the client API; sends nothing
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;

final class ClientApiProxy extends RemoteProxyBase implements ClientApi {
    ClientApiProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.client.IClientApi"); }
}
