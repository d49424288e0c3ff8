package video.videoeditor.slideshow.withmusicvideo;

/**
 * Passes the compression level unchanged to the shared factory.
 */
final class LoaderFactory implements LoaderProvider {

    @Override
    public final Loader create(int compressionLevel) {
        return BasicTypes.instance.factory.create(compressionLevel);
    }
}
