/*
 * Reads a String from a no-argument static method once per process and copies it into stringResult
 * on every run.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class CachedStringProbe extends ProbeTask {
    private static final Object LOCK = new Object();
    /**
     * Volatile makes the value set under LOCK visible to the unlocked first check, and a null
     * return is retried on the next run.
     */
    private static volatile String cachedString = null;

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        // "E" remains visible in the result if the invoke throws before the cached string is
        // assigned.
        this.result.stringResult = "E";
        if (cachedString == null) {
            synchronized (LOCK) {
                if (cachedString == null) {
                    cachedString = (String) this.method.invoke(null, new Object[0]);
                }
            }
        }
        synchronized (this.result) {
            this.result.stringResult = cachedString;
        }
    }

    public CachedStringProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        super(context, className, methodName, result, stats, 1);
    }
}
