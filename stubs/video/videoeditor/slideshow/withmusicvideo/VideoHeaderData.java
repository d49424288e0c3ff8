// Stand-in for an ad-SDK piece: nano-proto header submessage
package video.videoeditor.slideshow.withmusicvideo;

final class VideoHeaderData extends ProtoMessage<VideoHeaderData> {
    @Override
    public ProtoMessageBase mergeFrom(ProtoReader in) { return this; }
}
