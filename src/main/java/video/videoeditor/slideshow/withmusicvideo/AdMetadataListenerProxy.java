/*
 * Client-side proxy that forwards onAdMetadataChanged to the remote listener as transaction code 1
 * with an empty parcel, reading no reply.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.RemoteException;

public final class AdMetadataListenerProxy extends RemoteProxyBase implements AdMetadataListener {

    AdMetadataListenerProxy(IBinder baseProxy) {
        super(baseProxy, "com.google.android.gms.ads.internal.client.IAdMetadataListener");
    }

    @Override
    public void onAdMetadataChanged() throws RemoteException {
        transactOneWay(1, obtainParcel());
    }
}
