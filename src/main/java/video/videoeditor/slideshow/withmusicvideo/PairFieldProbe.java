/*
 * Calls a no-argument method, parses the returned string with ParsedFieldPair and stores its two
 * parts in fieldX and fieldY. The invoke runs while the result's lock is held, so other probes
 * sharing the result wait for it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class PairFieldProbe extends ProbeTask {
    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        synchronized (this.result) {
            String response = (String) this.method.invoke(null, new Object[0]);
            ParsedFieldPair parsed = new ParsedFieldPair(response);
            this.result.fieldX = parsed.first;
            this.result.fieldY = parsed.second;
        }
    }

    public PairFieldProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        super(context, className, methodName, result, stats, 51);
    }
}
