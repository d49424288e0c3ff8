/*
 * Base for probes that look up a method by class and method name through the ProbeContext. The
 * subclass's runLookup invokes it and writes into the shared ProbeResult, and then the elapsed
 * time is recorded. runLookup can rely on method being set. Reflection failures end the run
 * quietly, while other runtime exceptions propagate.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.Callable;

public abstract class ProbeTask implements Callable {
    private final String className;
    protected final ProbeContext context;
    private final String methodName;
    protected Method method;
    private final int metricId;
    private final String probeName = getClass().getSimpleName();
    protected final ProbeResult result;
    private final int eventId;

    protected abstract void runLookup() throws IllegalAccessException, InvocationTargetException;

    public ProbeTask(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int eventId) {
        this.context = context;
        this.className = className;
        this.methodName = methodName;
        this.result = result;
        this.metricId = stats;
        this.eventId = eventId;
    }

    public Void execute() {
        try {
            long start = System.nanoTime();
            // A missing method ends the run before runLookup, and no timing is recorded.
            this.method = this.context.findMethod(this.className, this.methodName);
            if (this.method == null) {
                return null;
            }
            runLookup();
            ProbeStats stats = this.context.getStats();
            // A metric id of Integer.MIN_VALUE turns recording off. For example, 3,500,000 ns
            // elapsed is recorded as 3500 microseconds.
            if (stats != null && this.metricId != Integer.MIN_VALUE) {
                long elapsed = (System.nanoTime() - start) / 1000;
                stats.record(this.eventId, this.metricId, elapsed);
            }
            return null;
        } catch (IllegalAccessException | InvocationTargetException ignored) {
            return null;
        }
    }

    @Override
    public Object call() {
        return execute();
    }
}
