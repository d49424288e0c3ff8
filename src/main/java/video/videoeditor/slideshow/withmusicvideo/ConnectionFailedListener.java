/*
 * On connection failure it fails the shared result future with a RuntimeException, under the
 * client's lock, so a caller waiting in get gets an error instead of a value.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class ConnectionFailedListener
        implements ConnectionListeners.FailedListener {

    private final HttpAssetsCacheClient client;
    private final SettableAsyncFuture future;

    ConnectionFailedListener(HttpAssetsCacheClient client, SettableAsyncFuture future) {
        this.client = client;
        this.future = future;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        synchronized (client.lock) {
            future.setException(new RuntimeException("Connection failed."));
        }
    }
}
