/*
 * Remote creator, constructed with a class name string, that turns the binder it gets into a
 * NativeAdViewHolderDelegateCreator. A null binder gives null. Otherwise the binder's local
 * interface is used directly when it has the right type, and a proxy is built when it does not.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.IBinder;
import android.os.IInterface;

@Keep
public final class NativeAdViewHolderDelegateCreatorBinder
        extends RemoteCreator {

    public NativeAdViewHolderDelegateCreatorBinder() {
        super("com.google.android.gms.ads.NativeAdViewHolderDelegateCreatorImpl");
    }

    @Override
    protected final Object getAdapterFromBinder(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // The descriptor string must match the one registered on the service side, or no local
        // interface is found.
        IInterface iInterface = binder.queryLocalInterface(
                "com.google.android.gms.ads.internal.formats.client.INativeAdViewHolderDelegateCreator");
        // Prefer the in-process implementation, otherwise talk to the binder through a proxy
        return iInterface instanceof NativeAdViewHolderDelegateCreator
                ? (NativeAdViewHolderDelegateCreator) iInterface
                : new NativeAdViewHolderDelegateCreatorProxy(binder);
    }
}
