/*
 * Parses, sizes and writes a protobuf-style message with five optional fields: an enum-checked
 * type (1), an embedded header (2) and plain int32 width (3), height (4) and duration (5).
 * mergeFrom loops over tags until readTag returns 0 or parseUnknownField reports false.
 * computeSerializedSize and writeTo cover the same non-null fields in ascending order before the
 * base class's part, so the size stays equal to the written length.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class VideoSettings extends ProtoMessage<VideoSettings> {
    public VideoSettings() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    private Integer type = null;
    private VideoHeaderData header = null;
    private Integer width = null;
    private Integer height = null;
    private Integer duration = null;

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != null) {
            size += ProtoWriter.computeInt32Size(1, type);
        }
        if (this.header != null) {
            size += ProtoWriter.computeMessageSize(2, header);
        }
        if (this.width != null) {
            // Under standard varint encoding, a width of 300 costs one tag byte plus two value
            // bytes, so 3 bytes are added here.
            size += ProtoWriter.computeInt32Size(3, width);
        }
        if (this.height != null) {
            size += ProtoWriter.computeInt32Size(4, height);
        }
        if (this.duration != null) {
            size += ProtoWriter.computeInt32Size(5, duration);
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

                // Tag 8 is (1 << 3) | 0, field 1 as a varint. Only type goes through validation;
                // when validate throws, type keeps its earlier value.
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

                // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints (n*8+0). Their values are
                // stored without any range check, and a repeated field overwrites the earlier
                // value, so the last occurrence wins.
                case 24:
                    this.width = in.readInt32();
                    break;

                case 32:
                    this.height = in.readInt32();
                    break;

                case 40:
                    this.duration = in.readInt32();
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
        // The write order follows ascending field number, matching computeSerializedSize. Unknown
        // fields kept by the base class come last through super.writeTo.
        if (this.type != null) {
            out.writeInt32(1, type);
        }
        if (this.header != null) {
            out.writeMessage(2, header);
        }
        if (this.width != null) {
            out.writeInt32(3, width);
        }
        if (this.height != null) {
            out.writeInt32(4, height);
        }
        if (this.duration != null) {
            out.writeInt32(5, duration);
        }
        super.writeTo(out);
    }
}
