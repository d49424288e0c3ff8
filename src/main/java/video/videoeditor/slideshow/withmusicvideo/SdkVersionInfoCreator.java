/*
 * Rebuilds an SdkVersionInfo from a Parcel by reading numbered fields up to the end of the record,
 * using the numbers that writeToParcel assigns.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

public final class SdkVersionInfoCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String str = null;
        boolean z = false;
        int i = 0;
        int i2 = 0;
        boolean z2 = false;
        // Fields may arrive in any order. Missing ones keep the defaults null, 0 and false, and
        // unknown ids are skipped, so records with extra fields still parse.
        int readHeaderEnd = ParcelReader.readHeaderEnd(parcel);
        while (parcel.dataPosition() < readHeaderEnd) {
            int readHeader = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(readHeader)) {
                case 2:
                    str = ParcelReader.readString(parcel, readHeader);
                    break;
                case 3:
                    // Field 3 goes into i2 and field 4 into i; the constructor call passes i2
                    // before i, so field 3 becomes majorVersion and field 4 becomes minorVersion.
                    i2 = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 4:
                    i = ParcelReader.readInt(parcel, readHeader);
                    break;
                case 5:
                    z2 = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                case 6:
                    z = ParcelReader.readBoolean(parcel, readHeader);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, readHeader);
                    break;
            }
        }
        // Moves past any trailing bytes so the parcel is positioned just after this record.
        ParcelReader.skipToEnd(parcel, readHeaderEnd);
        return new SdkVersionInfo(str, i2, i, z2, z);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SdkVersionInfo[i];
    }
}
