// Stand-in for an ad-SDK piece: network thread of the HTTP-assets queue; dispatches nothing
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.PriorityBlockingQueue;

final class NetworkDispatcher extends Thread {
    NetworkDispatcher(PriorityBlockingQueue<AdRequestInfo2<?>> queue, HttpAssetsCacheProvider network, Network cache, Scheduler delivery) {}
    void quit() { interrupt(); }
}
