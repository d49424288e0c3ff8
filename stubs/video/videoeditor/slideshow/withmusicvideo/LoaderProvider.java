// Stand-in for an ad-SDK piece: provider of renderer loaders
package video.videoeditor.slideshow.withmusicvideo;

interface LoaderProvider {
    Loader create(int compressionLevel);
}
