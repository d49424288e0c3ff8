// Stand-in for an ad-SDK piece: wrapped-object binder interface
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;

interface IObjectWrapper extends IInterface {
    final class Stub {
        static IObjectWrapper asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            // A binder with no local interface, such as one from another process, gives null here,
            // whereas generated AIDL asInterface wraps it in a proxy.
            return iface instanceof IObjectWrapper ? (IObjectWrapper) iface : null;
        }
    }
}
