/*
 * Base for binder client proxies. It holds the remote binder and interface descriptor and builds
 * request parcels stamped with that descriptor. Subclasses such as AdvertisingIdServiceProxy call
 * createRequestParcel, write their arguments, then pass the parcel to transactAndRead.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public class RemoteProxyBase2 implements IInterface {
    private final IBinder binder;
    private final String interfaceDescriptor;

    protected RemoteProxyBase2(IBinder binder, String interfaceDescriptor) {
        this.binder = binder;
        this.interfaceDescriptor = interfaceDescriptor;
    }

    protected final Parcel createRequestParcel() {
        Parcel request = Parcel.obtain();
        request.writeInterfaceToken(this.interfaceDescriptor);
        return request;
    }

    protected final Parcel transactAndRead(int transactionCode, Parcel request)
            throws RemoteException {
        Parcel response = Parcel.obtain();
        try {
            this.binder.transact(transactionCode, request, response, 0);
            // readException rethrows any exception the remote side wrote into the reply.
            response.readException();
            return response;
        } catch (RuntimeException e) {
            response.recycle();
            throw e;
        } finally {
            // The request is recycled on every path, so callers must not use it afterwards; the
            // returned reply is the caller's to recycle.
            request.recycle();
        }
    }

    @Override
    public IBinder asBinder() {
        return this.binder;
    }
}
