/*
 * Creates the loader for a DeferredAdRenderer through LoaderFactory, passing the latch along, and
 * stores it in the renderer.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.CountDownLatch;

final class RendererTaskRunnable implements Runnable {
    private final DeferredAdRenderer renderer;
    private final CountDownLatch latch;

    RendererTaskRunnable(DeferredAdRenderer renderer, CountDownLatch latch) {
        this.renderer = renderer;
        this.latch = latch;
    }

    @Override
    public final void run() {
        // Holding renderer.lock means other code that synchronizes on it sees the loader
        // assignment.
        synchronized (renderer.lock) {
            renderer.loader = LoaderFactory.create(renderer.loaderContext,
                    renderer.loaderConfig, latch);
        }
    }
}
