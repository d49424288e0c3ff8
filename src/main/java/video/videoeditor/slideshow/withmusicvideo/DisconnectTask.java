/*
 * Disconnects a CacheServiceConnector when run. scheduleDisconnect removes and re-posts this task
 * on the main handler with a delay on each call.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class DisconnectTask implements Runnable {

    private final CacheServiceConnector cacheManager;

    DisconnectTask(CacheServiceConnector cacheManager) {
        this.cacheManager = cacheManager;
    }

    @Override
    public final void run() {
        cacheManager.disconnect();
    }
}
