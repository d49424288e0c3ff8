// Stand-in for an ad-SDK piece: runs one response delivery
package video.videoeditor.slideshow.withmusicvideo;

final class ResponseDeliveryTask implements Runnable {
    private final Runnable done;
    ResponseDeliveryTask(ExecutorResponseDelivery delivery, AdRequestInfo2 request, AdRequestOptions response, Runnable done) {
        this.done = done;
    }
    @Override
    public void run() {
        if (done != null) {
            done.run();
        }
    }
}
