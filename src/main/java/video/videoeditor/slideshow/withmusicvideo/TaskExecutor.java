/*
 * Abstract executor offering background execution, posting to the main thread, and a main-thread
 * check.
 */
package video.videoeditor.slideshow.withmusicvideo;

public abstract class TaskExecutor {
    public abstract void execute(Runnable runnable);

    public abstract void runOnMainThread(Runnable runnable);

    public abstract boolean isMainThread();
}
