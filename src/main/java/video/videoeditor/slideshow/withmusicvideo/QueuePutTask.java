/*
 * Runnable that puts one request on the dispatcher's queue, waiting if put blocks. On interruption
 * the request is dropped and the thread's interrupt flag is restored.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class QueuePutTask implements Runnable {
    private final CacheDispatcher dispatcher;
    private final AdRequestInfo2 request;

    @Override // java.lang.Runnable
    public final void run() {
        try {
            this.dispatcher.queue.put(this.request);
        } catch (InterruptedException unused) {
            Thread.currentThread().interrupt();
        }
    }

    QueuePutTask(CacheDispatcher cacheDispatcher, AdRequestInfo2 adRequestInfo2) {
        this.dispatcher = cacheDispatcher;
        this.request = adRequestInfo2;
    }
}
