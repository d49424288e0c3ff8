// Stand-in for an ad-SDK piece: reads a parcelable from a file descriptor; reads nothing
package video.videoeditor.slideshow.withmusicvideo;

import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

final class ParcelFileReader {
    ParcelFileReader(ParcelFileDescriptor fd) {}
    <T> T readParcelable(Parcelable.Creator<T> creator) { return null; }
}
