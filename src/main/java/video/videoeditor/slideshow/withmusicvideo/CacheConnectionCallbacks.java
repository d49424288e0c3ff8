/*
 * Reacts to connection events from the cache service client for a CacheServiceConnector. Each
 * event updates the connector's service field while holding the connector's mLock, then wakes
 * every thread waiting on that lock. A suspended connection clears the service. A completed
 * connection fetches the service from the client, and a dead remote object during that fetch tears
 * the connection down.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.os.DeadObjectException;

final class CacheConnectionCallbacks implements ServiceClientBase.ConnectionCallbacks {

    private final CacheServiceConnector cacheManager;

    CacheConnectionCallbacks(CacheServiceConnector cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        synchronized (cacheManager.mLock) {
            cacheManager.service = null;
            // Waiters on mLock wake up and see service as null.
            cacheManager.mLock.notifyAll();
            return;
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        synchronized (cacheManager.mLock) {
            try {
                // If disconnect already cleared serviceClient, service is left as it is.
                if (cacheManager.serviceClient != null) {
                    cacheManager.service = cacheManager.serviceClient.getCacheService();
                }
            } catch (DeadObjectException e) {
                AdsLog.logErrorWithThrowable("Unable to obtain a cache service instance.", e);
                // disconnect() takes mLock again, which works because Java monitors are reentrant;
                // it clears both serviceClient and service.
                cacheManager.disconnect();
            }
            // Waiters are woken on both the success path and the failure path.
            cacheManager.mLock.notifyAll();
        }
    }
}
