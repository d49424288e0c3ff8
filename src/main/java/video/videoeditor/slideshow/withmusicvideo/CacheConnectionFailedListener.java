/*
 * Handles a failed connection attempt by dropping both the remote service and the client from the
 * CacheServiceConnector while holding its mLock. It then wakes any threads waiting on that lock.
 * Because serviceClient is null again, a later connect() call builds a fresh client.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class CacheConnectionFailedListener implements ServiceClientBase.ConnectionFailedListener {

    private final CacheServiceConnector cacheManager;

    CacheConnectionFailedListener(CacheServiceConnector cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void onConnectionFailed(ConnectionFailure connectionResult) {
        synchronized (cacheManager.mLock) {
            cacheManager.service = null;
            if (cacheManager.serviceClient != null) {
                cacheManager.serviceClient = null;
            }
            cacheManager.mLock.notifyAll();
            return;
        }
    }
}
