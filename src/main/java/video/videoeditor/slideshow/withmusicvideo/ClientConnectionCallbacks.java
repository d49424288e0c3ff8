/*
 * Reacts to the cache service connection. On the first onConnected it submits a ServiceFetchTask
 * to BackgroundTasks and ties cancellation of the result future to that task. The client's bound
 * flag and connection are read and changed while holding the client's lock.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;

final class ClientConnectionCallbacks
        implements ConnectionListeners.Callbacks {

    final HttpAssetsCacheClient client;
    private final SettableAsyncFuture future;
    private final HttpAssetsCacheRequest request;

    ClientConnectionCallbacks(HttpAssetsCacheClient client, SettableAsyncFuture future, HttpAssetsCacheRequest request) {
        this.client = client;
        this.future = future;
        this.request = request;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnected(Bundle connectionHint) {
        synchronized (client.lock) {
            // The bound flag limits this client to one fetch while the flag stays true, even if
            // connect callbacks repeat.
            if (client.bound) {
                return;
            }
            client.bound = true;
            HttpAssetsCacheServiceConnection serviceConnection = client.serviceConnection;
            // If a disconnect already cleared the connection, no fetch starts and the future is
            // left unset.
            if (serviceConnection == null) {
                return;
            }
            ServiceFetchTask task = new ServiceFetchTask(this, serviceConnection, future, request);
            ListenableFuture submit = BackgroundTasks.submit(task);
            // Cancelling the result also cancels the background fetch
            future.addListener(new CancelPropagationTask(future, submit), DirectExecutor.INSTANCE);
        }
    }
}
