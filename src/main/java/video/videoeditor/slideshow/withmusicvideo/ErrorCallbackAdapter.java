/*
 * Bridges a Callback to an ErrorCallback: the string given to onSuccess is passed to the wrapped
 * callback's onFailure.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class ErrorCallbackAdapter implements Callback<ResponseData, Object> {
    private final RtbAdapterWrapper adapter;
    private final ErrorCallback callback;
    private final AdLoadListener listener;

    ErrorCallbackAdapter(RtbAdapterWrapper parent, ErrorCallback wrappedCallback, AdLoadListener errorData) {
        this.adapter = parent;
        this.callback = wrappedCallback;
        this.listener = errorData;
    }

    @Override
    public final void onSuccess(String result) {
        try {
            // A RemoteException from the remote callback is logged and swallowed, so onSuccess
            // never throws it.
            this.callback.onFailure(result);
        } catch (RemoteException e) {
            AdsLog.logErrorWithThrowable("", e);
        }
    }
}
