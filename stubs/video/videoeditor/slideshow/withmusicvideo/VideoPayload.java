// Stand-in for an ad-SDK piece: nano-proto payload submessage
package video.videoeditor.slideshow.withmusicvideo;

final class VideoPayload extends ProtoMessage<VideoPayload> {
    @Override
    public ProtoMessageBase mergeFrom(ProtoReader in) { return this; }
}
