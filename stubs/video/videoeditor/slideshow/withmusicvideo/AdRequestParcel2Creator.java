// Stand-in for an ad-SDK piece: creator of ad request parcels; reads no fields
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

final class AdRequestParcel2Creator implements Parcelable.Creator<AdRequestParcel2> {
    @Override
    public AdRequestParcel2 createFromParcel(Parcel in) {
        return new AdRequestParcel2(0, 0, null, 0, null, false, 0, false, null, null, null, null, null, null, null, null, null, false);
    }
    @Override
    public AdRequestParcel2[] newArray(int size) { return new AdRequestParcel2[size]; }
}
