/*
 * Parses, sizes and writes a protobuf-style message whose optional fields are an enum-checked
 * int32 type (1), an embedded header (2) and an embedded payload (3). The layout and behaviour
 * match VideoAssets. mergeFrom loops over tags until readTag returns 0 or parseUnknownField gives
 * up. computeSerializedSize and writeTo visit the same non-null fields in ascending field order
 * and then the base class, which keeps the computed size equal to the bytes written.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class VideoContent extends ProtoMessage<VideoContent> {
    public VideoContent() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    private Integer type = null;
    private VideoHeaderData header = null;
    private VideoPayload payload = null;

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != null) {
            size += ProtoWriter.computeInt32Size(1, type);
        }
        if (this.header != null) {
            size += ProtoWriter.computeMessageSize(2, header);
        }
        if (this.payload != null) {
            size += ProtoWriter.computeMessageSize(3, payload);
        }
        return size;
    }

    @Override
    public final ProtoMessageBase mergeFrom(final ProtoReader in) {
        while (true) {
            int tag = in.readTag();
            switch (tag) {
                case 0:
                    return this;

                // Tag 8 is (1 << 3) | 0, a varint for field 1. pos is taken before the value is
                // read so that the failure path can pass it to checkLastTagWas. When validate
                // throws, the assignment is skipped and type keeps its earlier value.
                case 8: {
                    final int pos = in.getPosition();
                    try {
                        this.type = VideoType.validate(in.readInt32());
                    } catch (IllegalArgumentException ex) {
                        // An invalid enum value is kept as an unknown field.
                        in.checkLastTagWas(pos);
                        super.parseUnknownField(in, tag);
                    }
                    break;
                }
                case 18:
                    if (this.header == null) {
                        this.header = new VideoHeaderData();
                    }
                    in.readMessage(header);
                    break;

                case 26:
                    // Reading into an existing payload rather than a new one means a second field
                    // 3 (tag 26 = 3*8+2) lands in the same object.
                    if (this.payload == null) {
                        this.payload = new VideoPayload();
                    }
                    in.readMessage(payload);
                    break;

                default:
                    // If we failed to parse this, or it's an end-group tag, return from this method;
                    // otherwise, this field was skipped so continue processing.
                    if (!super.parseUnknownField(in, tag)) {
                        return this;
                    }
                    break;
            }
        }
    }

    @Override
    public final void writeTo(final ProtoWriter out) throws ProtoException {
        if (this.type != null) {
            out.writeInt32(1, type);
        }
        if (this.header != null) {
            out.writeMessage(2, header);
        }
        if (this.payload != null) {
            out.writeMessage(3, payload);
        }
        super.writeTo(out);
    }
}
