/*
 * Passes a captured stack trace to a reflectively found method, parses the returned string with
 * ParsedFlags and stores its value in stackLong. With a null trace nothing is invoked.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class StackTraceProbe extends ProbeTask {
    private final StackTraceElement[] stackTrace;

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        if (this.stackTrace == null) {
            return;
        }
        // The array is wrapped in an Object[], so invoke treats it as the single argument rather
        // than spreading its elements.
        String response = (String) this.method.invoke(null, new Object[]{this.stackTrace});
        ParsedFlags parsed = new ParsedFlags(response);
        synchronized (this.result) {
            this.result.stackLong = parsed.value;
            if (parsed.present) {
                // Inverted: enabled true stores 0 and false stores 1. When the flag is absent,
                // stackFlag keeps its previous value.
                this.result.stackFlag = parsed.enabled ? 0 : 1;
            }
        }
    }

    public StackTraceProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused, StackTraceElement[] stack) {
        super(context, className, methodName, result, stats, 45);
        this.stackTrace = stack;
    }
}
