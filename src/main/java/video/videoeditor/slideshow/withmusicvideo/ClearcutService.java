/*
 * Binder interface of seven logging operations with no return values. ClearcutProxy implements it
 * over a remote binder, and ClearcutStub.asInterface turns an IBinder into it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.RemoteException;

public interface ClearcutService extends IInterface {
    void dropEvent(int i) throws RemoteException;

    void flush() throws RemoteException;

    void logBytes(byte[] bArr) throws RemoteException;

    void logEvent(IObjectWrapper iObjectWrapper, String str) throws RemoteException;

    void logEventWithExtra(IObjectWrapper iObjectWrapper, String str, String str2) throws RemoteException;

    void logIntArray(int[] iArr) throws RemoteException;

    void setPriority(int i) throws RemoteException;
}
