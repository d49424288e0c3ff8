// Stand-in for an ad-SDK piece: nano-proto reader over an empty stream
package video.videoeditor.slideshow.withmusicvideo;

final class ProtoReader {
    int readTag() { return 0; }
    int getPosition() { return 0; }
    void checkLastTagWas(int position) {}
    int readInt32() { return 0; }
    long readInt64() { return 0; }
    void readMessage(ProtoMessageBase message) {}
}
