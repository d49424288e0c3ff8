/*
 * Invokes a method with the Android context to get a list and copies exactly two Long elements
 * into pairFirst and pairSecond. Any other shape, or a null list, leaves both at -1.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

public final class LongPairProbe extends ProbeTask {
    /**
     * Kept per instance, so later runs reuse a non-null list without invoking again.
     */
    private List<Long> cachedList = null;

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        // Reset before each run, so a failed or malformed lookup reports -1.
        this.result.pairFirst = -1L;
        this.result.pairSecond = -1L;
        if (this.cachedList == null) {
            this.cachedList = (List) this.method.invoke(null, this.context.getContext());
        }
        if (this.cachedList == null || this.cachedList.size() != 2) {
            return;
        }
        synchronized (this.result) {
            this.result.pairFirst = this.cachedList.get(0).longValue();
            this.result.pairSecond = this.cachedList.get(1).longValue();
        }
    }

    public LongPairProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        super(context, className, methodName, result, stats, 31);
    }
}
