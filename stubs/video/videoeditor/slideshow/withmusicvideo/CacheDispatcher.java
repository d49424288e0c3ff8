// Stand-in for an ad-SDK piece: cache thread of the HTTP-assets queue; dispatches nothing
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.PriorityBlockingQueue;

final class CacheDispatcher extends Thread {
    final BlockingQueue<AdRequestInfo2<?>> queue;
    CacheDispatcher(PriorityBlockingQueue<AdRequestInfo2<?>> cacheQueue, PriorityBlockingQueue<AdRequestInfo2<?>> networkQueue, Network cache, Scheduler delivery) {
        this.queue = networkQueue;
    }
    void quit() { interrupt(); }
}
