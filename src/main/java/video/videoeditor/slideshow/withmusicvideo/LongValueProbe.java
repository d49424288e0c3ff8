/*
 * Stores the Long returned by a method that takes the Android context into longResult. The field
 * is first set to -1, so -1 remains if the invoke throws. Passes event id 12 to the base.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;

public final class LongValueProbe extends ProbeTask {
    private long cachedValue;

    public LongValueProbe(ProbeContext context, String className, String methodName,
                          ProbeResult result, int stats, int unused) {
        super(context, className, methodName, result, stats, 12);
        this.cachedValue = -1L;
    }

    @Override
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        result.longResult = -1L;
        result.longResult = (Long) method.invoke(null, context.getContext());
    }
}
