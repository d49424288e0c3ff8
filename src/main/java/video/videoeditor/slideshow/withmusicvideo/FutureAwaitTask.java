/*
 * Blocks until the context's pending future completes, then merges a copy of the context's cached
 * ProbeResult into this task's result under its lock. A ProbeException from the copy or the merge
 * is swallowed. Interruption or a failed future propagates to the caller.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;

public final class FutureAwaitTask implements Callable {
    private final ProbeContext context;
    private final ProbeResult result;

    public FutureAwaitTask(ProbeContext ctx, ProbeResult result) {
        this.context = ctx;
        this.result = result;
    }

    @Override
    public final Object call() throws InterruptedException, ExecutionException {
        if (this.context.getPendingFuture() != null) {
            this.context.getPendingFuture().get();
        }
        ProbeResult cached = this.context.getCachedResult();
        if (cached != null) {
            try {
                synchronized (this.result) {
                    ProbeResultUtil.merge(this.result, ProbeResultUtil.copy(cached));
                }
            } catch (ProbeException ignored) {
            }
        }
        return null;
    }
}
