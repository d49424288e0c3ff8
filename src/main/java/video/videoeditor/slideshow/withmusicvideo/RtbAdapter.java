/*
 * Binder contract for an RTB mediation adapter. It covers generating signals, loading ads with
 * either of two callback sets, reporting SDK and adapter versions, exposing a video controller and
 * destroying the adapter. RtbAdapterProxy implements it over binder, and RtbAdapterFactory returns
 * an RtbAdapterWrapper as one.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface RtbAdapter extends IInterface {
    void destroy() throws RemoteException;

    void generateSignals(
            IObjectWrapper context,
            String signals,
            Bundle serverParams,
            SignalsCallback callback) throws RemoteException;

    /**
     * The loadAd overloads differ by callbacks: this one takes StringCallback, AdLoadListener and
     * AdSize2, the other ErrorCallback and AdLoadListener.
     */
    void loadAd(byte[] adConfiguration,
                String signals,
                Bundle serverParams,
                IObjectWrapper nativeAdViewUtils,
                StringCallback successCallback,
                AdLoadListener adLoadListener,
                AdSize2 errorData) throws RemoteException;

    void loadAd(byte[] adConfiguration,
                String signals,
                Bundle serverParams,
                IObjectWrapper interstitialAd,
                ErrorCallback errorCallback,
                AdLoadListener errorData) throws RemoteException;

    VersionInfo getSdkVersion();

    VersionInfo getAdapterVersion();

    VideoController getVideoController();
}
