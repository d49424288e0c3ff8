/*
 * Reads a Long from a no-argument static method once per process and copies it into boxedLongField
 * on every run.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class CachedLongFieldProbe extends ProbeTask {
    private static final Object LOCK = new Object();
    /**
     * Double-checked locking: volatile makes a value stored under LOCK visible to later unlocked
     * reads. A null return leaves the cache null, so the next run invokes again.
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
            this.result.boxedLongField = cachedLong;
        }
    }

    public CachedLongFieldProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        super(context, className, methodName, result, stats, 33);
    }
}
