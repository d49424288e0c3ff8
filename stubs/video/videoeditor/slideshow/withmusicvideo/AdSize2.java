// Stand-in for an ad-SDK piece: ad size parcel
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcels nothing: writeToParcel writes no field and the creator reads none, unlike a real size
 * parcel.
 */
final class AdSize2 extends AbstractSafeParcelable {
    static final Parcelable.Creator<AdSize2> CREATOR = new Parcelable.Creator<AdSize2>() {
        public AdSize2 createFromParcel(Parcel in) { return new AdSize2(); }
        public AdSize2[] newArray(int size) { return new AdSize2[size]; }
    };
    static AdSize2 getDefault() { return new AdSize2(); }
    static AdSize2 getDefaultSize() { return new AdSize2(); }
    @Override
    public void writeToParcel(Parcel out, int flags) {}
}
