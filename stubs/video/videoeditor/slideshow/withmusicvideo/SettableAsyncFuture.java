// Stand-in for an ad-SDK piece: future that is set from outside
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

class SettableAsyncFuture<V> extends FutureTask<V> implements ListenableFuture<V> {
    private final ExecutionList listeners = new ExecutionList();
    SettableAsyncFuture() { super(() -> null); }
    @Override
    public void set(V value) { super.set(value); }
    @Override
    public void setException(Throwable t) { super.setException(t); }
    @Override
    public void addListener(Runnable runnable, Executor executor) { listeners.add(runnable, executor); }
    @Override
    protected void done() { listeners.execute(); }
}
