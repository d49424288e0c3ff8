/*
 * Serves as the Binder base of AdvertisingIdServiceStub, so a subclass that doesn't override
 * asBinder or onTransact throws NoSuchMethodError when either is called.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

// Stub whose binder methods are not available in this build.
public class BinderStubBase extends Binder implements IInterface {
    private static InterfaceMarker stubInterface;

    @Override
    public IBinder asBinder() {
        throw new NoSuchMethodError();
    }

    @Override
    public boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        throw new NoSuchMethodError();
    }
}
