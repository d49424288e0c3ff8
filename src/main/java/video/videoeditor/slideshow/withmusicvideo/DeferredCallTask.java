/*
 * Runnable that records a named call, with its captured time, in the request's event log and then
 * finishes that log, using this task's toString as the label.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class DeferredCallTask
        implements Runnable {

    private final AdRequestInfo2 requestInfo;
    private final String callName;
    private final long time;

    DeferredCallTask(AdRequestInfo2 requestInfo, String callName, long time) {
        this.requestInfo = requestInfo;
        this.callName = callName;
        this.time = time;
    }

    @Override
    public final void run() {
        requestInfo.eventLog.add(callName, time);
        requestInfo.eventLog.finish(toString());
    }
}
