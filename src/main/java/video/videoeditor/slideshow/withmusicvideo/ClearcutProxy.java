/*
 * Client-side proxy that packs each ClearcutService call into a Parcel headed by the interface
 * token and sends it through the remote binder under a fixed transaction code. The codes are 2 for
 * logEvent, 3 for flush, 4 for logIntArray, 5 for logBytes, 6 for setPriority, 7 for dropEvent and
 * 8 for logEventWithExtra. Each call is a blocking transaction with flags 0. Its reply is checked
 * for a remote exception and then discarded, so no method returns data.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ClearcutProxy extends RemoteProxyBase implements ClearcutService {
    @Override // video.videoeditor.slideshow.withmusicvideo.ClearcutService
    public final void dropEvent(int i) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        parcelObtainParcel.writeInt(i);
        transactOneWay(7, parcelObtainParcel);
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ClearcutService
    public final void flush() throws RemoteException {
        // The parcel carries only the interface token.
        transactOneWay(3, obtainParcel());
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ClearcutService
    public final void logBytes(byte[] bArr) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // Parcel writes the array length followed by the bytes, and writes a null array as length
        // -1.
        parcelObtainParcel.writeByteArray(bArr);
        transactOneWay(5, parcelObtainParcel);
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ClearcutService
    public final void logEvent(IObjectWrapper iObjectWrapper, String str) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelUtils.writeWrapper(parcelObtainParcel, iObjectWrapper);
        parcelObtainParcel.writeString(str);
        transactOneWay(2, parcelObtainParcel);
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ClearcutService
    public final void logEventWithExtra(IObjectWrapper iObjectWrapper, String str, String str2) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        ParcelUtils.writeWrapper(parcelObtainParcel, iObjectWrapper);
        parcelObtainParcel.writeString(str);
        // The extra argument is not sent; a null string is written in its place.
        parcelObtainParcel.writeString(null);
        transactOneWay(8, parcelObtainParcel);
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ClearcutService
    public final void logIntArray(int[] iArr) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // The array argument is not sent; a null array is written in its place.
        parcelObtainParcel.writeIntArray(null);
        transactOneWay(4, parcelObtainParcel);
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ClearcutService
    public final void setPriority(int i) throws RemoteException {
        Parcel parcelObtainParcel = obtainParcel();
        // Sends only the integer argument, under code 6.
        parcelObtainParcel.writeInt(i);
        transactOneWay(6, parcelObtainParcel);
    }

    /**
     * Package-private. ClearcutStub.asInterface creates it when the binder does not yield a local
     * ClearcutService.
     */
    ClearcutProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.clearcut.IClearcut");
    }
}
