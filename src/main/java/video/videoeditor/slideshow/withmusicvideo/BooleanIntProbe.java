/*
 * Reflectively calls a method with the Android context and records its Boolean answer in
 * booleanInt as 1 for true and 0 for false.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class BooleanIntProbe extends ProbeTask {
    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        // 2 stays in place when the invoke or the unboxing throws, which marks a lookup that did
        // not finish.
        this.result.booleanInt = 2;
        boolean flag = ((Boolean) this.method.invoke(null, this.context.getContext())).booleanValue();
        synchronized (this.result) {
            this.result.booleanInt = flag ? 1 : 0;
        }
    }

    public BooleanIntProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        super(context, className, methodName, result, stats, 48);
    }
}
