/*
 * Server-side base for app-event listeners. Code 1 is unpacked into two strings and passed to
 * onAppEvent, and asInterface resolves a received binder to a local object or an
 * AppEventListenerProxy.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class AppEventListenerStub extends ServiceStub implements AppEventListener {

    public AppEventListenerStub() {
        super("com.google.android.gms.ads.internal.client.IAppEventListener");
    }

    public static AppEventListener asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
        if (iface instanceof AppEventListener) {
            return (AppEventListener) iface;
        }
        return new AppEventListenerProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The first string read becomes the name and the second the info, so the sender
                // must write them in that order.
                onAppEvent(data.readString(), data.readString());
                reply.writeNoException();
                return true;
        }
        // Unknown codes return false, reporting the transaction as not handled here.
        return false;
    }
}
