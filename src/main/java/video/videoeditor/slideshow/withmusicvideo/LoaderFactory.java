package video.videoeditor.slideshow.withmusicvideo;

import java.util.concurrent.CountDownLatch;

/**
 * Passes the compression level unchanged to the shared factory.
 */
final class LoaderFactory implements LoaderProvider {

    @Override
    public final Loader create(int compressionLevel) {
        return BasicTypes.instance.factory.create(compressionLevel);
    }

    /**
     * The deferred renderer's loader is an ad-SDK piece that is not rebuilt here: there is none.
     */
    static Loader create(Object context, Object config, CountDownLatch latch) {
        return null;
    }
}
