/*
 * An Executor that runs each runnable immediately on the calling thread.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;

final class DirectExecutor2 implements Executor {
    DirectExecutor2() {
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
