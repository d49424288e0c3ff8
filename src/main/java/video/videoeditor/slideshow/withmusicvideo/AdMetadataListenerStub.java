/*
 * Server-side base for the metadata listener. Subclasses implement onAdMetadataChanged, and
 * incoming transactions are routed to it by code; asInterface turns a received binder into a
 * usable listener.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AdMetadataListenerStub extends ServiceStub implements AdMetadataListener {

    public AdMetadataListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    public static AdMetadataListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        // A same-process binder returns its own object; a remote one is wrapped in
        // AdMetadataListenerProxy.
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdMetadataListener");
        if (iface instanceof AdMetadataListener) {
            return (AdMetadataListener) iface;
        }
        return new AdMetadataListenerProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            // Code 1 matches the proxy's call; any other code returns false as unhandled.
            case 1:
                onAdMetadataChanged();
                reply.writeNoException();
                return true;
        }
        return false;
    }
}
