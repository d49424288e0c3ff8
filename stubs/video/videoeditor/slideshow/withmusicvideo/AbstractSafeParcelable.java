// Stand-in for an ad-SDK piece: safe-parcel base
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcelable;

abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() { return 0; }
}
