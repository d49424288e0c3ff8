/*
 * Parses, sizes and writes a two-field protobuf-style message: an enum-checked int32 type (field
 * 1) and an embedded VideoHeaderData header (field 2). mergeFrom keeps reading tags until it meets
 * 0 or an unknown field that the base class will not skip. Sizing and writing both cover the
 * non-null fields in field order, followed by the base class's data. Null means the field is
 * absent.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class VideoHeader extends ProtoMessage<VideoHeader> {
    public VideoHeader() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

    private Integer type = null;
    private VideoHeaderData header = null;

    @Override
    protected final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.type != null) {
            size += ProtoWriter.computeInt32Size(1, type);
        }
        if (this.header != null) {
            size += ProtoWriter.computeMessageSize(2, header);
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

                // Tag 8 is field 1 with varint wire type (1*8+0). A value rejected by
                // VideoType.validate leaves type unchanged, null if it was never set.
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
                    // Tag 18 is field 2, length-delimited (2*8+2). The header created on first
                    // sight is reused on later occurrences, so repeated fields are read into one
                    // instance.
                    if (this.header == null) {
                        this.header = new VideoHeaderData();
                    }
                    in.readMessage(header);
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
        super.writeTo(out);
    }
}
