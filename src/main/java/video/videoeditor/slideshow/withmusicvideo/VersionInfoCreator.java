/*
 * Rebuilds a VersionInfo from a parcel written by VersionInfo.writeToParcel.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

public final class VersionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int major = 0;
        // The end position is read first, and the loop below stops there.
        int validateObjectEnd = ParcelReader.readObjectEnd(parcel);
        int micro = 0;
        int minor = micro;
        // Reads field headers until the object end, storing ids 1, 2 and 3 as major, minor and
        // micro and skipping any other id. A field missing from the parcel stays 0, so fields 1=4
        // and 3=2 alone yield 4.0.2.
        while (parcel.dataPosition() < validateObjectEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 1:
                    major = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 2:
                    minor = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 3:
                    micro = ParcelReader.readInt(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Checked against the end position recorded before the loop.
        ParcelReader.validateObjectEnd(parcel, validateObjectEnd);
        return new VersionInfo(major, minor, micro);
    }

    @Override
    public final Object[] newArray(int size) {
        return new VersionInfo[size];
    }
}
