// Stand-in for an ad-SDK piece: nano-proto writer that writes nothing
package video.videoeditor.slideshow.withmusicvideo;

final class ProtoWriter {
    static int computeInt32Size(int field, int value) { return 0; }
    static int computeInt64Size(int field, long value) { return 0; }
    static int computeMessageSize(int field, ProtoMessageBase message) { return 0; }
    void writeInt32(int field, int value) {}
    void writeInt64(int field, long value) {}
    void writeMessage(int field, ProtoMessageBase message) {}
}
