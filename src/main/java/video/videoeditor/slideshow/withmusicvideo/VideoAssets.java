/*
 * Models a protobuf-style message with three optional fields: an enum-checked int32 type (field 1)
 * and two embedded messages, header (field 2) and payload (field 3). mergeFrom reads tagged fields
 * from a ProtoReader until readTag yields 0 or parseUnknownField reports false. writeTo and
 * computeSerializedSize walk the same non-null fields in field order and then defer to the base
 * class, so the reported size matches what gets written. A null field counts as absent and is
 * neither sized nor written.
 */
package video.videoeditor.slideshow.withmusicvideo;

public final class VideoAssets extends ProtoMessage<VideoAssets> {
    private Integer type = null;
    private VideoHeaderData header = null;
    private VideoPayload payload = null;

    public VideoAssets() {
        this.unknownFieldData = null;
        this.cachedSize = -1;
    }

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

                // A tag is the field number times 8 plus the wire type. 8 is field 1 as a varint,
                // while 18 (2*8+2) and 26 (3*8+2) are fields 2 and 3, both length-delimited. If
                // validate throws, type keeps its previous value, which is null when it was never
                // set.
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
                    // An existing header is reused, so a repeated field 2 is read into the same
                    // instance instead of replacing it. Payload is handled the same way below.
                    if (this.header == null) {
                        this.header = new VideoHeaderData();
                    }
                    in.readMessage(header);
                    break;

                case 26:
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
