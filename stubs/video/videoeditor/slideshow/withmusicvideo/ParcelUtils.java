// Stand-in for an ad-SDK piece: binder-call parcel helpers
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

class ParcelUtils {
    static void write(Parcel p, Object v) { writeParcelable(p, v); }
    static void writeParcelable(Parcel p, Object v) {
        if (v instanceof Parcelable) {
            p.writeInt(1);
            ((Parcelable) v).writeToParcel(p, 0);
        } else if (v instanceof IInterface) {
            p.writeStrongBinder(((IInterface) v).asBinder());
        } else {
            p.writeInt(0);
        }
    }
    static void writeWrapper(Parcel p, IObjectWrapper v) { writeParcelable(p, v); }
    static <T> T readParcelable(Parcel p, Parcelable.Creator<T> creator) { return p.readInt() == 0 ? null : creator.createFromParcel(p); }
    static boolean readBoolean(Parcel p) { return p.readInt() != 0; }
    static void writeBoolean(Parcel p, boolean v) { p.writeInt(v ? 1 : 0); }
}
