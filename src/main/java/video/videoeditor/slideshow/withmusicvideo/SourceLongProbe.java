/*
 * Captures a value from the TimeSource at construction, later passes it to a reflectively found
 * method and stores the Long result in sourceLong. Without a TimeSource nothing is invoked.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class SourceLongProbe extends ProbeTask {
    private long sourceValue;
    private final TimeSource timeSource;

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        if (this.timeSource != null) {
            this.result.sourceLong = (Long) this.method.invoke(null, Long.valueOf(this.sourceValue));
        }
    }

    public SourceLongProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused, TimeSource timeSource) {
        super(context, className, methodName, result, stats, 53);
        this.timeSource = timeSource;
        if (timeSource != null) {
            // Taken at construction, not at run time, so the value reflects when the probe was
            // created.
            this.sourceValue = timeSource.now();
        }
    }
}
