/*
 * Records a nanosecond timestamp from a no-argument method and, when a start time was given, its
 * difference from that start.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeProbe extends ProbeTask {
    private long startNanos;

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        Long l = (Long) this.method.invoke(null, new Object[0]);
        synchronized (this.result) {
            this.result.timestampNanos = l.longValue();
            // Zero means no start time. For example, a start of 1_000 and a reading of 4_500 give
            // elapsedNanos 3_500.
            if (this.startNanos != 0) {
                this.result.elapsedNanos = l.longValue() - this.startNanos;
                this.result.startNanos = this.startNanos;
            }
        }
    }

    /**
     * startOffset is the metric id handed to the base, and the last argument is ignored.
     */
    public ElapsedTimeProbe(ProbeContext context, String className, String methodName, ProbeResult result, long startNanos, int startOffset, int unused) {
        super(context, className, methodName, result, startOffset, 25);
        this.startNanos = startNanos;
    }
}
