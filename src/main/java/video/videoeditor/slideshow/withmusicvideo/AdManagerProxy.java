/*
 * Client-side Binder proxy for the remote ad manager; each method turns one interface call into
 * one transaction with a fixed code. Query methods send an empty or argument-bearing parcel
 * through transactWithReply, read the answer and recycle the reply before returning. Setters and
 * lifecycle calls write their arguments and go through transactOneWay, so nothing is read back.
 * The codes and the descriptor given to the base class form the contract with the remote side, so
 * neither may change unless the other end changes with it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class AdManagerProxy extends RemoteProxyBase implements AdManager3 {

    /**
     * The descriptor string names the remote interface and is handed to the base class along with
     * the binder.
     */
    AdManagerProxy(IBinder baseProxy) {
        super(baseProxy, "com.google.android.gms.ads.internal.client.IAdManager");
    }

    @Override
    public Bundle getAdExtras() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(37, data);
        // ParcelUtils decodes the Bundle with Bundle.CREATOR. The value is taken out before the
        // reply is recycled, since a recycled parcel may be handed out again.
        Bundle extras = ParcelUtils.readParcelable(reply, Bundle.CREATOR);
        reply.recycle();
        return extras;
    }

    @Override
    public String getAdUnitId() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(31, data);
        String adUnitId = reply.readString();
        reply.recycle();
        return adUnitId;
    }

    @Override
    public IObjectWrapper getAdSizeContainer() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(1, data);
        // The returned binder is converted with IObjectWrapper.Stub.asInterface, so callers
        // receive a typed wrapper rather than a raw binder.
        IObjectWrapper container = IObjectWrapper.Stub.asInterface(reply.readStrongBinder());
        reply.recycle();
        return container;
    }

    @Override
    public AdSize2 getAdSizeInfo() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(12, data);
        AdSize2 adSizeParcel = ParcelUtils.readParcelable(reply, AdSize2.CREATOR);
        reply.recycle();
        return adSizeParcel;
    }

    @Override
    public AdListener2 getAdListener() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(33, data);
        IBinder binder = reply.readStrongBinder();
        AdListener2 listener;
        // A null binder yields a null listener without any interface lookup.
        if (binder == null) {
            listener = null;
        } else {
            // queryLocalInterface returns the object itself when the listener lives in this
            // process, so same-process calls skip marshalling; otherwise the binder is wrapped in
            // AdListenerProxy.
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAdListener");
            if (iface instanceof AdListener2) {
                listener = (AdListener2) iface;
            } else {
                listener = new AdListenerProxy(binder);
            }
        }
        reply.recycle();
        return listener;
    }

    @Override
    public AppEventListener getAppEventListener() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(32, data);
        IBinder binder = reply.readStrongBinder();
        AppEventListener listener;
        if (binder == null) {
            listener = null;
        } else {
            // Same local-or-proxy resolution as getAdListener, keyed on the app-event listener
            // descriptor.
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IAppEventListener");
            if (iface instanceof AppEventListener) {
                listener = (AppEventListener) iface;
            } else {
                listener = new AppEventListenerProxy(binder);
            }
        }
        reply.recycle();
        return listener;
    }

    @Override
    public VideoController getVideoController() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(26, data);
        IBinder binder = reply.readStrongBinder();
        VideoController controller;
        if (binder == null) {
            controller = null;
        } else {
            // Same local-or-proxy resolution again; a remote controller is wrapped in
            // VideoControllerProxy.
            IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
            if (iface instanceof VideoController) {
                controller = (VideoController) iface;
            } else {
                controller = new VideoControllerProxy(binder);
            }
        }
        reply.recycle();
        return controller;
    }

    @Override
    public void setUserId(String userId) throws RemoteException {

        Parcel data = obtainParcel();
        data.writeString(userId);
        // Sent through transactOneWay, so no reply parcel is read or recycled here.
        transactOneWay(25, data);
    }

    @Override
    public void setAdClickListener(AdClickListener listener) throws RemoteException {

        Parcel data = obtainParcel();
        // Listener arguments are written through ParcelUtils.writeParcelable, just like the data
        // objects.
        ParcelUtils.writeParcelable(data, listener);
        transactOneWay(14, data);
    }

    @Override
    public void loadAd(AdLoadRequest adRequestParcel, String url) throws RemoteException {

        // The request parcel goes first and the URL string second; the remote side reads them in
        // that order.
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, adRequestParcel);
        data.writeString(url);
        transactOneWay(15, data);
    }

    @Override
    public void setVideoOptions(VideoOptions options) throws RemoteException {

        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, options);
        transactOneWay(24, data);
    }

    @Override
    public void setAdSize(AdSize2 adSizeParcel) throws RemoteException {

        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, adSizeParcel);
        transactOneWay(13, data);
    }

    @Override
    public void setAdMetadataListener(AdMetadataCallback listener) throws RemoteException {

        // Two setAdMetadataListener overloads exist. This one takes AdMetadataCallback and uses
        // code 20, while the AdMetadataListener overload uses code 36, so the parameter type picks
        // the transaction.
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, listener);
        transactOneWay(20, data);
    }

    @Override
    public void setAdListener(AdListener2 listener) throws RemoteException {

        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, listener);
        transactOneWay(7, data);
    }

    @Override
    public void setAdMetadataListener(AdMetadataListener listener) throws RemoteException {

        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, listener);
        transactOneWay(36, data);
    }

    @Override
    public void setAppEventListener(AppEventListener listener) throws RemoteException {

        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, listener);
        transactOneWay(8, data);
    }

    @Override
    public void setTimeProvider(TimeProvider provider) throws RemoteException {

        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, provider);
        transactOneWay(21, data);
    }

    @Override
    public void setPlaybackListener(PlaybackListener listener) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, listener);
        transactOneWay(30, data);
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener listener) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, listener);
        transactOneWay(29, data);
    }

    @Override
    public void setVideoListener(VideoListener listener) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, listener);
        transactOneWay(19, data);
    }

    @Override
    public boolean isReady() {
        Parcel data = obtainParcel();
        // Code 3 answers with a boolean decoded by ParcelUtils.readBoolean, and that boolean is
        // returned unchanged.
        Parcel reply = transactWithReply(3, data);
        boolean isEmpty = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return isEmpty;
    }

    @Override
    public String getMediationAdapterName() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(18, data);
        String adapterName = reply.readString();
        reply.recycle();
        return adapterName;
    }

    @Override
    public void setImmersiveMode(boolean isImmersiveModeEnabled) throws RemoteException {
        Parcel data = obtainParcel();
        ParcelUtils.writeBoolean(data, isImmersiveModeEnabled);
        transactOneWay(22, data);
    }

    @Override
    public boolean isLoading() {
        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(23, data);
        boolean isLoading = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return isLoading;
    }

    @Override
    public boolean isLoadingAd(AdRequestParcel2 adRequestParcel) {

        // Unlike the other boolean queries, this one sends an argument: the request parcel is
        // written before code 4 is transacted, and the boolean answer is read from the reply.
        Parcel data = obtainParcel();
        ParcelUtils.writeParcelable(data, adRequestParcel);
        Parcel reply = transactWithReply(4, data);
        boolean isReadyForAdRequest = ParcelUtils.readBoolean(reply);
        reply.recycle();
        return isReadyForAdRequest;
    }

    @Override
    public String getUserId() {

        Parcel data = obtainParcel();
        Parcel reply = transactWithReply(35, data);
        String userId = reply.readString();
        reply.recycle();
        return userId;
    }

    @Override
    public void setMuted(boolean isMuted) throws RemoteException {

        Parcel data = obtainParcel();
        ParcelUtils.writeBoolean(data, isMuted);
        transactOneWay(34, data);
    }

    @Override
    public void resume() throws RemoteException {
        // Lifecycle calls carry no arguments, so a fresh empty parcel from obtainParcel is sent
        // directly; resume, onCreate, onStart, onStop, pause and destroy differ only by code.
        transactOneWay(2, obtainParcel());
    }

    @Override
    public void destroy() throws RemoteException {
        transactOneWay(11, obtainParcel());
    }

    @Override
    public void onCreate() throws RemoteException {
        transactOneWay(5, obtainParcel());
    }

    @Override
    public void onStart() throws RemoteException {
        transactOneWay(6, obtainParcel());
    }

    @Override
    public void onStop() throws RemoteException {
        transactOneWay(10, obtainParcel());
    }

    @Override
    public void pause() throws RemoteException {
        transactOneWay(9, obtainParcel());
    }
}
