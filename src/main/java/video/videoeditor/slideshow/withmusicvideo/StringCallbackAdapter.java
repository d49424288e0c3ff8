/*
 * Bridges a Callback success to a StringCallback by passing the result string to onResult.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class StringCallbackAdapter implements Callback<Object, Object> {
    private final StringCallback callback;
    private final AdLoadListener listener;

    StringCallbackAdapter(RtbAdapterWrapper parent, StringCallback wrappedCallback, AdLoadListener errorData) {
        this.callback = wrappedCallback;
        this.listener = errorData;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            // A RemoteException is logged and swallowed rather than propagated to the caller.
            this.callback.onResult(result);
        } catch (RemoteException e) {
            AdsLog.logErrorWithThrowable("", e);
        }
    }
}
