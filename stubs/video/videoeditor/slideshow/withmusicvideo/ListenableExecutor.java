// Stand-in for an ad-SDK piece: executor that hands back listenable futures
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

interface ListenableExecutor extends ExecutorService {
    ListenableFuture<?> submitListenable(Runnable runnable);
    <T> ListenableFuture<T> submitListenable(Callable<T> callable);
}
