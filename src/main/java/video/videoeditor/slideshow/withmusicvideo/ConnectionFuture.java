/*
 * Result future for a single cache fetch. Its cancel first disconnects the client's service
 * connection, then runs the normal cancellation and returns that result.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.ParcelFileDescriptor;

final class ConnectionFuture extends SettableAsyncFuture<ParcelFileDescriptor> {

    private final HttpAssetsCacheClient client;

    ConnectionFuture(HttpAssetsCacheClient client) {
        this.client = client;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        client.disconnect();
        return super.cancel(mayInterruptIfRunning);
    }
}
