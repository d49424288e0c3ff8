// Stand-in for an ad-SDK piece: nano-proto message with unknown fields
package video.videoeditor.slideshow.withmusicvideo;

abstract class ProtoMessage<M extends ProtoMessage<M>> extends ProtoMessageBase {
    protected Object unknownFieldData;
    protected boolean parseUnknownField(ProtoReader in, int tag) { return false; }
    @Override
    protected int computeSerializedSize() { return 0; }
    @Override
    public void writeTo(ProtoWriter out) throws ProtoException {}
}
