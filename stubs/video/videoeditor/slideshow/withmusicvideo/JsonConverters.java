// Stand-in for an ad-SDK piece: JSON codecs for JS-engine functions
package video.videoeditor.slideshow.withmusicvideo;

final class JsonConverters {
    static final PassThroughJsonCodec identity = new PassThroughJsonCodec();
}
