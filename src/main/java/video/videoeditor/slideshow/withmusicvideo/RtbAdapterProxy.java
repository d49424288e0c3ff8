/*
 * Client-side proxy for RtbAdapter that sends each call as a binder transaction through
 * RemoteProxyBase. The getters send a request with no arguments, read one value from the reply and
 * recycle it. The void calls write their arguments in parameter order and use transactOneWay. Each
 * method has its own transaction code: 1 signals, 2 SDK version, 3 adapter version, 4 and 6 the
 * two loadAd forms, 5 video controller and 7 destroy. The remote side reads by code and by
 * position, so codes and write order must stay in step with it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class RtbAdapterProxy extends RemoteProxyBase implements RtbAdapter {
    RtbAdapterProxy(IBinder impl) {
        super(impl, "com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
    }

    @Override
    public final VideoController getVideoController() {
        Parcel dataAndReply = transactWithReply(5, this.obtainParcel());
        // The reply carries a strong binder, which VideoControllerStub.asInterface turns into a
        // VideoController.
        VideoController result = VideoControllerStub.asInterface(dataAndReply.readStrongBinder());
        dataAndReply.recycle();
        return result;
    }

    @Override
    public final VersionInfo getSdkVersion() {
        Parcel dataAndReply = transactWithReply(2, this.obtainParcel());
        // VersionInfo.CREATOR decodes the fields that VersionInfo.writeToParcel wrote.
        VersionInfo result = ParcelUtils.readParcelable(dataAndReply, VersionInfo.CREATOR);
        dataAndReply.recycle();
        return result;
    }

    @Override
    public final void destroy() throws RemoteException {
        Parcel data = this.obtainParcel();
        this.transactOneWay(7, data);
    }

    @Override
    public final void generateSignals(IObjectWrapper nativeAdViewUtils, String errorData,
                                      Bundle serverParams, SignalsCallback notifyAdLoad) throws RemoteException {
        Parcel data = this.obtainParcel();
        // The write order (context wrapper, signals string, bundle, callback) is the layout the
        // remote side reads.
        ParcelUtils.write(data, nativeAdViewUtils);
        data.writeString(errorData);
        ParcelUtils.write(data, serverParams);
        ParcelUtils.write(data, notifyAdLoad);
        this.transactOneWay(1, data);
    }

    @Override
    public final void loadAd(byte[] adConfiguration, String signals, Bundle serverParams,
                             IObjectWrapper nativeAdViewUtils, StringCallback successCallback,
                             AdLoadListener errorData, AdSize2 callback) throws RemoteException {
        Parcel data = this.obtainParcel();
        // The byte array is written first and the AdSize2 callback last; reordering these writes
        // changes the layout the remote side receives.
        data.writeByteArray(adConfiguration);
        data.writeString(signals);
        ParcelUtils.write(data, serverParams);
        ParcelUtils.write(data, nativeAdViewUtils);
        ParcelUtils.write(data, successCallback);
        ParcelUtils.write(data, errorData);
        ParcelUtils.write(data, callback);
        this.transactOneWay(4, data);
    }

    @Override
    public final void loadAd(byte[] adConfiguration, String signals, Bundle serverParams,
                             IObjectWrapper interstitialAd, ErrorCallback errorCallback,
                             AdLoadListener errorData) throws RemoteException {
        Parcel data = this.obtainParcel();
        // This overload has no AdSize2, so its layout ends with the AdLoadListener and uses code 6
        // rather than 4.
        data.writeByteArray(adConfiguration);
        data.writeString(signals);
        ParcelUtils.write(data, serverParams);
        ParcelUtils.write(data, interstitialAd);
        ParcelUtils.write(data, errorCallback);
        ParcelUtils.write(data, errorData);
        this.transactOneWay(6, data);
    }

    @Override
    public final VersionInfo getAdapterVersion() {
        Parcel dataAndReply = transactWithReply(3, this.obtainParcel());
        VersionInfo result = ParcelUtils.readParcelable(dataAndReply, VersionInfo.CREATOR);
        dataAndReply.recycle();
        return result;
    }
}
