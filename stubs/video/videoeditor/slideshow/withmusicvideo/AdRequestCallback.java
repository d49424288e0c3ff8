// Stand-in for an ad-SDK piece: adapter creator binder lookup
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;

final class AdRequestCallback {
    static IInterface asInterface(IBinder binder) {
        return binder == null ? null : binder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.IAdapterCreator");
    }
}
