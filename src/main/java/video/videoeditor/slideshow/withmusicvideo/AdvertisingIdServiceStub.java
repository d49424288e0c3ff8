/*
 * Resolves a binder to an AdvertisingIdService, preferring a same-process implementation.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;

public abstract class AdvertisingIdServiceStub extends BinderStubBase implements AdvertisingIdService {
    public static AdvertisingIdService asInterface(IBinder impl) {
        if (impl == null) {
            return null;
        }

        IInterface iface = impl.queryLocalInterface("com.google.android.gms.ads.identifier.internal" +
                ".IAdvertisingIdService");

        // queryLocalInterface finds an object only when the binder lives in this process;
        // otherwise a proxy wraps the binder.
        if (iface instanceof AdvertisingIdService) {
            return (AdvertisingIdService) iface;
        }

        return new AdvertisingIdServiceProxy(impl);
    }
}
