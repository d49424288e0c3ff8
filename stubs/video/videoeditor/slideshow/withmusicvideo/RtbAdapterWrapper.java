// Stand-in for an ad-SDK piece: RTB adapter binder wrapper; loads no ad
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;

final class RtbAdapterWrapper extends Binder implements RtbAdapter {
    RtbAdapterWrapper(AdapterInstance adapter) {}
    public IBinder asBinder() { return this; }
    public void destroy() {}
    public void generateSignals(IObjectWrapper context, String signals, Bundle serverParams, SignalsCallback callback) {}
    public void loadAd(byte[] config, String signals, Bundle serverParams, IObjectWrapper view, StringCallback success, AdLoadListener listener, AdSize2 size) {}
    public void loadAd(byte[] config, String signals, Bundle serverParams, IObjectWrapper ad, ErrorCallback error, AdLoadListener listener) {}
    /**
     * Both version getters return null here, where the real wrapper reports the adapter's
     * versions.
     */
    public VersionInfo getSdkVersion() { return null; }
    public VersionInfo getAdapterVersion() { return null; }
    public VideoController getVideoController() { return null; }
}
