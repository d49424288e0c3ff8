// Stand-in for an ad-SDK piece: sending side of the delegate creator
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;

final class NativeAdViewHolderDelegateCreatorProxy extends RemoteProxyBase implements NativeAdViewHolderDelegateCreator {
    NativeAdViewHolderDelegateCreatorProxy(IBinder binder) { super(binder, "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator"); }
}
