/*
 * A base Binder that attaches itself as its own IInterface under the given descriptor and routes
 * incoming transactions. Codes in the framework range go to Binder's own handler. All other codes
 * have their interface token checked and are then offered to onCustomTransact, which returns false
 * unless a subclass overrides it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteInterfaceStub extends Binder implements IInterface {
    private static InterfaceMarker2 marker;

    protected RemoteInterfaceStub(String interfaceDescriptor) {
        attachInterface(this, interfaceDescriptor);
    }

    protected boolean onCustomTransact(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
        return false;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    protected boolean onFrameworkTransact(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
        // Codes above the user range are handled by the framework
        if (code > 16777215) {
            return super.onTransact(code, src, dest, flags);
        }
        // Reads the interface token the caller wrote and checks it against this stub's descriptor;
        // a mismatch makes the Parcel call throw, so onCustomTransact sees only calls made for
        // this descriptor.
        src.enforceInterface(getInterfaceDescriptor());
        return false;
    }

    @Override
    public boolean onTransact(int code, Parcel src, Parcel dest, int flags) throws RemoteException {
        // onFrameworkTransact returns true only when Binder's own handler accepted a
        // framework-range code.
        if (onFrameworkTransact(code, src, dest, flags)) {
            return true;
        }
        return onCustomTransact(code, src, dest, flags);
    }
}
