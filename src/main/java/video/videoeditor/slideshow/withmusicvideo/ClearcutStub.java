/*
 * Server-side base for ClearcutService implementations, plus asInterface, which turns a binder
 * into the interface.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;

public abstract class ClearcutStub extends ServiceStub implements ClearcutService {
    protected ClearcutStub() {
        super(null);
    }

    /**
     * Returns null for a null binder, the local object when the binder's local interface is a
     * ClearcutService, and otherwise a new ClearcutProxy.
     */
    public static ClearcutService asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iInterfaceQueryLocalInterface = binder.queryLocalInterface("com.google.android.gms.ads.clearcut.IClearcut");
        if (iInterfaceQueryLocalInterface instanceof ClearcutService) {
            return (ClearcutService) iInterfaceQueryLocalInterface;
        }
        return new ClearcutProxy(binder);
    }
}
