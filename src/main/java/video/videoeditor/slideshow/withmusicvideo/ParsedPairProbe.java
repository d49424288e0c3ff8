/*
 * Calls a method with the Android context, parses the returned string with ParsedPair and stores
 * its parts in parsedA and parsedB. The invoke and the parse both happen while the result's lock
 * is held.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class ParsedPairProbe extends ProbeTask {
    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        synchronized (this.result) {
            String response = (String) this.method.invoke(null, this.context.getContext());
            ParsedPair parsed = new ParsedPair(response);
            synchronized (this.result) {
                this.result.parsedA = parsed.first;
                this.result.parsedB = parsed.second;
            }
        }
    }

    public ParsedPairProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        // Passes event id 3 to the base, and the last argument is ignored.
        super(context, className, methodName, result, stats, 3);
    }
}
