/*
 * Background job that runs after the cache service connects. It asks the service for the asset and
 * completes the shared future with the returned descriptor. On a RemoteException it logs a
 * warning, fails the future with that exception and disconnects the client so the connection does
 * not stay open.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class ServiceFetchTask
        implements Runnable {

    private final ClientConnectionCallbacks callbacks;
    private final HttpAssetsCacheServiceConnection service;
    private final SettableAsyncFuture future;
    private final HttpAssetsCacheRequest request;

    ServiceFetchTask(ClientConnectionCallbacks callbacks,
                     HttpAssetsCacheServiceConnection service,
                     SettableAsyncFuture future,
                     HttpAssetsCacheRequest request) {
        this.callbacks = callbacks;
        this.service = service;
        this.future = future;
        this.request = request;
    }

    @Override
    public final void run() {
        ClientConnectionCallbacks callbacks = this.callbacks;
        HttpAssetsCacheServiceConnection service = this.service;
        SettableAsyncFuture future = this.future;
        HttpAssetsCacheRequest request = this.request;
        try {
            // Setting the future releases the caller blocked in
            // HttpAssetsCacheClient.loadHttpAssets.
            future.set(service.getService().fetchCachedAsset(request));
        } catch (RemoteException e) {
            ClientLog.warn("Unable to obtain a cache service instance.", e);
            future.setException(e);
            callbacks.client.disconnect();
        }
    }
}
