// Stand-in for an ad-SDK piece: one cipher round; the rounds name their one method three ways, and this decodes nothing
package video.videoeditor.slideshow.withmusicvideo;

interface BlockTransform {
    default void apply(byte[] in, byte[] out) {}
    default void process(byte[] in, byte[] out) {}
    default void transform(byte[] in, byte[] out) {}
}
