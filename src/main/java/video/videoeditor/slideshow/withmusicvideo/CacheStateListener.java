/*
 * Ties the cache connection to an on/off state: true connects the CacheServiceConnector and false
 * disconnects it. init registers this listener with the app state tracker only when
 * cacheConnectWithAppState is set and cacheConnectOnInit is not.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class CacheStateListener implements StateListener {

    private final CacheServiceConnector cacheManager;

    CacheStateListener(CacheServiceConnector cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void onStateChanged(boolean isEnabled) {
        if (isEnabled) {
            cacheManager.connect();
            return;
        }
        cacheManager.disconnect();
    }
}
