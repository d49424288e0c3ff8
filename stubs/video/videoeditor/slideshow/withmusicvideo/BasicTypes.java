// Stand-in for an ad-SDK piece: shared loader factory
package video.videoeditor.slideshow.withmusicvideo;

final class BasicTypes {
    static final BasicTypes instance = new BasicTypes();
    final LoaderProvider factory = level -> null;
}
