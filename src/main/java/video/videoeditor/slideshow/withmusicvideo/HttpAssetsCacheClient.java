/*
 * Fetches a cached HTTP asset for an ad request from a remote cache service. loadHttpAssets builds
 * a request, and connectAndFetch opens a service connection whose callbacks run the fetch and
 * complete a ConnectionFuture with a file descriptor. The caller blocks on that future up to a
 * timeout taken from a flag, then reads the parcelled response from the descriptor. The lock
 * guards the connection and the bound flag, which the callback classes and disconnect share.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;
import android.os.Binder;
import android.os.ParcelFileDescriptor;

import java.util.HashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import javax.annotation.concurrent.GuardedBy;

@Keep
public final class HttpAssetsCacheClient
        implements HttpAssetsCacheProvider {

    /**
     * ClientConnectionCallbacks and ConnectionFailedListener also synchronize on this object.
     */
    final Object lock = new Object();
    private final Context context;

    /**
     * Current connection, or null after disconnect. ClientConnectionCallbacks skips the fetch when
     * it finds null here.
     */
    @GuardedBy("mLock")
    HttpAssetsCacheServiceConnection serviceConnection;

    /**
     * Set by the first onConnected so that only one fetch is started.
     */
    @GuardedBy("mLock")
    boolean bound;

    public HttpAssetsCacheClient(Context context) {
        this.context = context;
    }

    /**
     * The future and both listeners are created before connecting, so callbacks that arrive right
     * away already find them. The connection is stored under the lock, where the callbacks expect
     * to find it.
     */
    private final Future<ParcelFileDescriptor> connectAndFetch(HttpAssetsCacheRequest request) {
        ConnectionFuture future = new ConnectionFuture(this);
        ClientConnectionCallbacks callbacks = new ClientConnectionCallbacks(this, future, request);
        ConnectionFailedListener fl = new ConnectionFailedListener(this, future);
        synchronized (lock) {
            serviceConnection = new HttpAssetsCacheServiceConnection(context,
                    AdSettings.getServices().getClient(), callbacks, fl);
            serviceConnection.connect();
        }
        return future;
    }

    /**
     * Returns early once the connection is null, so repeated calls do nothing. Flushing pending
     * binder commands sends the disconnect out without delay.
     */
    final void disconnect() {
        synchronized (lock) {
            if (serviceConnection == null) {
                return;
            }
            serviceConnection.disconnect();
            serviceConnection = null;
            Binder.flushPendingCommands();
        }
    }

    @Override
    public final CachedHttpAssetResponse loadHttpAssets(AdRequestInfo2<?> requestInfo) throws AdException {
        CachedHttpAssetResponse response = null;
        HttpAssetsCacheRequest request = HttpAssetsCacheRequest.fromRequestInfo(requestInfo);
        // The timeout is read from a flag as an int. For example, a flag value of 500 makes get
        // wait at most 500 ms before a TimeoutException.
        long timeoutMillis = FlagSource.getFlags().get(FlagKeys.HTTP_ASSETS_TIMEOUT).intValue();
        long currentTimeMillis = AdSettings.getClock().currentTimeMillis();
        try {
            ParcelFileDescriptor fd = connectAndFetch(request).get(timeoutMillis, TimeUnit.MILLISECONDS);
            HttpAssetsCacheResponse cacheResponse =
                    new ParcelFileReader(fd).readParcelable(HttpAssetsCacheResponse.CREATOR);
            // A service-reported error becomes an AdException that carries the service's message.
            if (cacheResponse.hasError) {
                throw new AdException(cacheResponse.errorMessage);
            }
            // Mismatched header arrays yield no response
            if (cacheResponse.headerNames.length == cacheResponse.headerValues.length) {
                // Names and values are paired by index, and a repeated header name keeps its last
                // value. For example, names [a, a] with values [1, 2] give {a=2}.
                HashMap<String, String> hashMap = new HashMap<>();
                for (int i = 0; i < cacheResponse.headerNames.length; i++) {
                    hashMap.put(cacheResponse.headerNames[i], cacheResponse.headerValues[i]);
                }
                response = new CachedHttpAssetResponse(cacheResponse.statusCode,
                        cacheResponse.body, hashMap, cacheResponse.fromCache, cacheResponse.expirationTime);
            }
            // Elapsed time is measured from just before the connection to just after the response
            // is built.
            long elapsed = AdSettings.getClock().currentTimeMillis() - currentTimeMillis;
            ClientLog.info(new StringBuilder(52).append("Http assets remote cache took ").append(elapsed).append("ms").toString());
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // A failed or timed out lookup returns no cached response
            long elapsed2 = AdSettings.getClock().currentTimeMillis() - currentTimeMillis;
            ClientLog.info(new StringBuilder(52).append("Http assets remote cache took ").append(elapsed2).append("ms").toString());
        } catch (Throwable th) {
            long elapsed3 = AdSettings.getClock().currentTimeMillis() - currentTimeMillis;
            ClientLog.info(new StringBuilder(52).append("Http assets remote cache took ").append(elapsed3).append("ms").toString());
            throw th;
        }
        // Null when the lookup failed, timed out or returned header arrays of different lengths.
        return response;
    }
}
