/*
 * Reads a Long from a no-argument static method once per process and copies it into boxedLong on
 * every run.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class CachedLongProbe extends ProbeTask {
    private static final Object LOCK = new Object();
    /**
     * Volatile makes the value set under LOCK visible to the unlocked first check. A null return
     * keeps the cache empty, so the next run invokes again.
     */
    private static volatile Long cachedLong = null;

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        if (cachedLong == null) {
            synchronized (LOCK) {
                if (cachedLong == null) {
                    cachedLong = (Long) this.method.invoke(null, new Object[0]);
                }
            }
        }
        synchronized (this.result) {
            this.result.boxedLong = cachedLong;
        }
    }

    public CachedLongProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        super(context, className, methodName, result, stats, 22);
    }
}
