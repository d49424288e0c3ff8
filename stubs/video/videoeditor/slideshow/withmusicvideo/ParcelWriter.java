// Stand-in for an ad-SDK piece: safe-parcel writer
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * Unlike the real safe-parcel writer, this writes no object or field headers and ignores id and
 * nullable, so values go out bare.
 */
final class ParcelWriter {
    static int beginHeader(Parcel p) { return p.dataPosition(); }
    static int beginObjectHeader(Parcel p) { return p.dataPosition(); }
    static void finishHeader(Parcel p, int start) {}
    static void finishObjectHeader(Parcel p, int start) {}
    static void writeString(Parcel p, int id, String v, boolean nullable) { p.writeString(v); }
    static void writeStringArray(Parcel p, int id, String[] v, boolean nullable) { p.writeStringArray(v); }
    static void writeStringList(Parcel p, int id, List<String> v, boolean nullable) { p.writeStringList(v); }
    static void writeByteArray(Parcel p, int id, byte[] v, boolean nullable) { p.writeByteArray(v); }
    static void writeBundle(Parcel p, int id, Bundle v, boolean nullable) { p.writeBundle(v); }
    static void writeParcelable(Parcel p, int id, Object v, int flags, boolean nullable) {
        p.writeParcelable(v instanceof Parcelable ? (Parcelable) v : null, flags);
    }
    static void writeBoolean(Parcel p, int id, boolean v) { p.writeInt(v ? 1 : 0); }
    static void writeInt(Parcel p, int id, int v) { p.writeInt(v); }
    static void writeLong(Parcel p, int id, long v) { p.writeLong(v); }
    static void writeFloat(Parcel p, int id, float v) { p.writeFloat(v); }
}
