package video.videoeditor.slideshow.withmusicvideo;

/**
 * Runnable that runs a ReflectiveMethodLoader's loadMethod. The loader submits it to the context's
 * executor from its constructor.
 */
final class MethodLoaderTask implements Runnable {
    private final ReflectiveMethodLoader loader;

    @Override // java.lang.Runnable
    public final void run() {
        this.loader.loadMethod();
    }

    MethodLoaderTask(ReflectiveMethodLoader reflectiveMethodLoader) {
        this.loader = reflectiveMethodLoader;
    }
}
