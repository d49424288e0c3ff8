package video.videoeditor.slideshow.withmusicvideo;

/**
 * Runnable task that hands the manager's pending ad back to the manager.
 */
final class ManagerNotifyTask implements Runnable {

    private final AdManager2 manager;

    ManagerNotifyTask(AdManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        // Reads pendingAd when the task runs, not when it is constructed.
        manager.dispatch(manager.pendingAd);
    }
}
