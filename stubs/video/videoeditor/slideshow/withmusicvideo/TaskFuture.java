// Stand-in for an ad-SDK piece: future of a task run by an executor
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

final class TaskFuture<V> extends FutureTask<V> implements ListenableFuture<V> {
    private final ExecutionList listeners = new ExecutionList();
    TaskFuture(Runnable runnable, V result) { super(runnable, result); }
    TaskFuture(Callable<V> callable) { super(callable); }
    @Override
    public void addListener(Runnable runnable, Executor executor) { listeners.add(runnable, executor); }
    @Override
    protected void done() { listeners.execute(); }
}
