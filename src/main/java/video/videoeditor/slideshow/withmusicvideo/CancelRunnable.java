/*
 * Calls the notifier's canceled listener while holding the notifier's lock, and skips the call if
 * the listener is null at that moment.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class CancelRunnable implements Runnable {
    private final CancelNotifier notifier;

    CancelRunnable(CancelNotifier cancelNotifier) {
        this.notifier = cancelNotifier;
    }

    @Override
    public final void run() {
        synchronized (this.notifier.lock) {
            if (this.notifier.listener != null) {
                this.notifier.listener.onCanceled();
            }
        }
    }
}
