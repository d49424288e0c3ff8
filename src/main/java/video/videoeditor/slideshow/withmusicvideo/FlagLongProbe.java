/*
 * Invokes a method with the Android context and the debug flag captured at construction, and
 * stores the long it returns in flagResult.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class FlagLongProbe extends ProbeTask {
    private final boolean debugMode;

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        long raw = ((Long) this.method.invoke(null, this.context.getContext(), Boolean.valueOf(this.debugMode))).longValue();
        synchronized (this.result) {
            this.result.flagResult = raw;
        }
    }

    public FlagLongProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        super(context, className, methodName, result, stats, 61);
        // Read once here, so every run passes the same flag even if the context's mode changes
        // later.
        this.debugMode = context.isDebugMode();
    }
}
