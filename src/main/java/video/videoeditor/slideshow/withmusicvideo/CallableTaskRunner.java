/*
 * Runs a Callable on whichever thread executes this runnable, then completes the given TaskImpl
 * with the returned value or with the thrown exception.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Callable;

final class CallableTaskRunner implements Runnable {
    private Callable callable;
    private TaskImpl task;

    CallableTaskRunner(TaskImpl task, Callable callable) {
        this.task = task;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            this.task.setResult(this.callable.call());
        } catch (Exception e) {
            this.task.setException(e);
        }
    }
}
