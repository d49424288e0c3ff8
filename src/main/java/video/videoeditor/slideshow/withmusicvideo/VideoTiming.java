/*
 * Parses, sizes and writes a protobuf-style message holding an enum-checked type (1), an embedded
 * header (2), int32 width (3), height (4) and duration (5), and an int64 timestamp (6). mergeFrom
 * consumes tags until readTag returns 0 or an unknown field cannot be skipped.
 * computeSerializedSize and writeTo visit the same non-null fields in ascending field order and
 * then the base class, so the computed size and the written bytes agree. A null field is treated
 * as absent.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class VideoTiming extends ProtoMessage<VideoTiming> {
    public VideoTiming() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    private Integer type = null;
    private VideoHeaderData header = null;
    private Integer width = null;
    private Integer height = null;
    private Integer duration = null;
    private Long timestamp = null;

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
            size += ProtoWriter.computeInt32Size(3, width);
        }
        if (this.height != null) {
            size += ProtoWriter.computeInt32Size(4, height);
        }
        if (this.duration != null) {
            size += ProtoWriter.computeInt32Size(5, duration);
        }
        if (this.timestamp != null) {
            // The timestamp is sized as int64, so it matches writeInt64 in writeTo; sizing it as
            // int32 would misstate the length for values beyond the int range.
            size += ProtoWriter.computeInt64Size(6, timestamp);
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

                // Tag 8 is field 1 as a varint (1*8+0). The value is assigned only after
                // VideoType.validate accepts it, so a rejected value leaves type as it was.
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

                // Tag 18 is field 2, length-delimited (2*8+2). An existing header is reused, so a
                // repeated field 2 is read into the same instance.
                case 18:
                    if (this.header == null) {
                        this.header = new VideoHeaderData();
                    }
                    in.readMessage(header);
                    break;

                // Tags 24, 32 and 40 carry fields 3 to 5 as unchecked int32 varints, and a later
                // occurrence of a field overwrites the earlier one.
                case 24:
                    this.width = in.readInt32();
                    break;

                case 32:
                    this.height = in.readInt32();
                    break;

                case 40:
                    this.duration = in.readInt32();
                    break;

                // Tag 48 is (6 << 3) | 0, field 6 as a varint. It is read as 64-bit to match the
                // Long field and the int64 calls used for sizing and writing.
                case 48:
                    this.timestamp = in.readInt64();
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
        if (this.width != null) {
            out.writeInt32(3, width);
        }
        if (this.height != null) {
            out.writeInt32(4, height);
        }
        if (this.duration != null) {
            out.writeInt32(5, duration);
        }
        if (this.timestamp != null) {
            out.writeInt64(6, timestamp);
        }
        super.writeTo(out);
    }
}
