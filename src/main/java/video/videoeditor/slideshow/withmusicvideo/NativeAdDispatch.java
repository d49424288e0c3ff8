/*
 * Keeps the NativeAdMapper received by the adapter and hands the same object to the listener set's
 * nativeAdListener on dispatch, doing nothing when that listener is null.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

/**
 * A native ad callback dispatch.
 */
final class NativeAdDispatch implements AdEventListener
{
    private final NativeAdMapper nativeAd;

    /**
     * The adapter parameter is ignored.
     */
    NativeAdDispatch(final NativeAdAdapter nativeAdAdapter, final NativeAdMapper nativeAd)
    {
        this.nativeAd = nativeAd;
    }

    @Override
    public final void dispatch(final AdListenerSet listenerSet)
            throws RemoteException
    {
        if (listenerSet.nativeAdListener != null) {
            listenerSet.nativeAdListener.onNativeAd(nativeAd);
        }
    }
}
