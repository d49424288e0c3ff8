/*
 * Binder base for service implementations. The constructor attaches the object under the given
 * descriptor. onTransact checks the interface token before passing a call to dispatchTransaction,
 * which subclasses override and which here handles nothing.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class ServiceStub extends Binder implements IInterface {
    private static MarkerInterface interfaceHolder;

    @Override // android.os.IInterface
    public IBinder asBinder() {
        return this;
    }

    /**
     * Returning false reports the code as unhandled, and onTransact then returns false as well.
     */
    protected boolean dispatchTransaction(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        return false;
    }

    @Override // android.os.Binder
    public boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        boolean handled = false;
        // Codes above FIRST_CALL_TRANSACTION's range go to Binder; others must carry this interface's token.
        if (i > 16777215) {
            handled = super.onTransact(i, parcel, parcel2, i2);
        } else {
            // enforceInterface throws SecurityException when the caller's token differs from this
            // binder's descriptor.
            parcel.enforceInterface(getInterfaceDescriptor());
        }
        if (handled) {
            return true;
        }
        // Also reached when Binder's own handler returned false for a high code.
        return dispatchTransaction(i, parcel, parcel2, i2);
    }

    protected ServiceStub(String descriptor) {
        attachInterface(this, descriptor);
    }
}
