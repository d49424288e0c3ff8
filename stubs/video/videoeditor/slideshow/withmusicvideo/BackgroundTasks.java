// Stand-in for an ad-SDK piece: background task pool
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

final class BackgroundTasks {
    private static final Executor pool = Executors.newCachedThreadPool();
    static ListenableFuture<?> submit(Runnable task) { return run(new TaskFuture<>(task, null)); }
    static <T> ListenableFuture<T> submit(Callable<T> task) { return run(new TaskFuture<>(task)); }
    private static <T> TaskFuture<T> run(TaskFuture<T> future) {
        pool.execute(future);
        return future;
    }
}
