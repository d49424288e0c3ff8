/*
 * Server-side dispatcher for the client API factory, where each transaction code selects one
 * create or get method. Its arguments are unpacked from the request parcel in the order the caller
 * wrote them. Wrapped objects arrive as strong binders converted through
 * IObjectWrapper.Stub.asInterface or AdRequestCallback.asInterface, sizes come through
 * AdSize2.CREATOR, and plain values arrive as strings and ints. Every handled case then falls
 * through to one shared tail that reports success and writes the produced interface into the
 * reply.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class ClientApiStub extends ServiceStub implements ClientApi {

    public ClientApiStub() {
        super("com.google.android.gms.ads.internal.client.IClientApi");
    }

    public static ClientApi asInterface(IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface iface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IClientApi");
        if (iface instanceof ClientApi) {
            return (ClientApi) iface;
        }
        return new ClientApiProxy(binder);
    }

    @Override
    protected final boolean dispatchTransaction(int code, Parcel data, Parcel reply, int flags) {
        // Holds whatever the selected factory method produced, so one shared tail can write it for
        // every case.
        IInterface result;
        switch (code) {
            case 1:
                // Java evaluates arguments left to right, so the reads happen in parameter order:
                // wrapper binder, ad size, ad unit string, callback binder, then an int. Code 2
                // uses the same layout.
                result = createBannerAdManager(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                                                ParcelUtils.readParcelable(data, AdSize2.CREATOR),
                                                data.readString(),
                                                AdRequestCallback.asInterface(data.readStrongBinder()),
                                                data.readInt());
                break;
            case 2:
                result = createInterstitialAdManager(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                                                        ParcelUtils.readParcelable(data, AdSize2.CREATOR),
                                                        data.readString(),
                                                        AdRequestCallback.asInterface(data.readStrongBinder()),
                                                        data.readInt());
                break;
            case 3:
                // Like codes 1 and 2 but without an ad size: wrapper, string, callback, int.
                result = createAdLoaderBuilder(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                                                data.readString(),
                                                AdRequestCallback.asInterface(data.readStrongBinder()),
                                                data.readInt());
                break;
            case 4:
                result = getMobileAdsSettingsManager(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 5:
                // Two wrapper binders are read back to back, and the first one read becomes the
                // first argument.
                result = createNativeAdViewDelegate(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                        IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 6:
                result = createRewardedVideoAd(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                                                AdRequestCallback.asInterface(data.readStrongBinder()),
                                                data.readInt());
                break;
            case 7:
                result = createInAppPurchaseManager(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 8:
                result = createAdOverlay(IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            case 9:
                result = getMobileAdsSettingsManagerWithClientJarVersion(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                                                                            data.readInt());
                break;
            case 10:
                // Like code 1 but with no callback binder, so the int follows the string directly.
                result = createSearchAdManager(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                                                ParcelUtils.readParcelable(data, AdSize2.CREATOR),
                                                data.readString(),
                                                data.readInt());
                break;
            case 11:
                result = createNativeAdViewHolderDelegate(IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                                                        IObjectWrapper.Stub.asInterface(data.readStrongBinder()),
                                                        IObjectWrapper.Stub.asInterface(data.readStrongBinder()));
                break;
            default:
                // Unknown codes return false before anything is written to the reply.
                return false;
        }
        // The no-exception marker is written before the result, so the reader sees the status
        // first and then the object.
        reply.writeNoException();
        ParcelUtils.writeParcelable(reply, result);
        return true;
    }
}
