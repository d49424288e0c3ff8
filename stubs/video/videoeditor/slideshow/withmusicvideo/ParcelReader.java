// Stand-in for an ad-SDK piece: safe-parcel reader
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

final class ParcelReader {
    static int readObjectHeader(Parcel p) { return p.dataSize(); }
    /**
     * Returns the data size unchecked; the real reader validates the header and returns the
     * object's end offset.
     */
    static int validateObjectHeader(Parcel p) { return p.dataSize(); }
    static int readObjectEnd(Parcel p) { return p.dataSize(); }
    static int readFieldHeader(Parcel p) { return p.readInt(); }
    static int readHeader(Parcel p) { return p.readInt(); }
    static int getFieldId(int header) { return header & 0xffff; }
    static void skipField(Parcel p, int header) {}
    /**
     * Moves nothing; the real reader skips the field's length.
     */
    static void skipUnknownField(Parcel p, int header) {}
    static void skipToEnd(Parcel p, int end) { p.setDataPosition(end); }
    static void finishObjectHeader(Parcel p, int end) {}
    static void ensureAtEnd(Parcel p, int end) {}
    static void validateObjectEnd(Parcel p, int end) {}
    static int readHeaderEnd(Parcel p) { return p.dataSize(); }
    static String readString(Parcel p, int header) { return p.readString(); }
    static String createString(Parcel p, int header) { return p.readString(); }
    static String[] createStringArray(Parcel p, int header) { return p.createStringArray(); }
    static byte[] createByteArray(Parcel p, int header) { return p.createByteArray(); }
    static Bundle readBundle(Parcel p, int header) { return p.readBundle(); }
    static <T> T readParcelable(Parcel p, int header, Parcelable.Creator<T> creator) { return creator.createFromParcel(p); }
    static boolean readBoolean(Parcel p, int header) { return p.readInt() != 0; }
    static int readInt(Parcel p, int header) { return p.readInt(); }
    static long readLong(Parcel p, int header) { return p.readLong(); }
    static float readFloat(Parcel p, int header) { return p.readFloat(); }
}
