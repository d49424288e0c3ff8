/*
 * Binder proxy typed as SignalsCallback, bound to the signals-callback interface descriptor; it
 * adds no calls.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;

public final class SignalsCallbackProxy extends RemoteProxyBase implements SignalsCallback {
    SignalsCallbackProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
    }
}
