/*
 * Binder-proxy base matching RemoteProxyBase2, plus transactOneway for calls whose reply carries
 * nothing but a possible exception. Requests are stamped with the interface descriptor.
 * transactAndRead hands the reply to the caller to read and recycle, while transactOneway recycles
 * both parcels itself.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyHelper implements IInterface {
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected RemoteProxyHelper(IBinder impl, String interfaceDescriptor) {
        this.binder = impl;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.interfaceDescriptor);
        return data;
    }

    protected final Parcel transactAndRead(int methodId, Parcel dataAndReply)
            throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(methodId, dataAndReply, reply, 0);
            // Surfaces an exception the remote side reported as a local throw.
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            // The request is recycled even when transact throws, so the caller gives up the parcel
            // on entry.
            dataAndReply.recycle();
        }
    }

    /**
     * Flags are 0, so the transaction is synchronous: it waits for the remote side and rethrows
     * any exception that side reported.
     */
    protected final void transactOneway(int methodId, Parcel data) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.binder.transact(methodId, data, reply, 0);
            reply.readException();
        } finally {
            data.recycle();
            reply.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
