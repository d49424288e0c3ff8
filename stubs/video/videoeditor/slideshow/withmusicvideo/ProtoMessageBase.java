// Stand-in for an ad-SDK piece: nano-proto message base
package video.videoeditor.slideshow.withmusicvideo;

abstract class ProtoMessageBase {
    protected int cachedSize = -1;
    protected int computeSerializedSize() { return 0; }
    public abstract ProtoMessageBase mergeFrom(ProtoReader in);
    public void writeTo(ProtoWriter out) throws ProtoException {}
}
