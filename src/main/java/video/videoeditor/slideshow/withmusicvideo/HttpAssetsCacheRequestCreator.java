/*
 * Rebuilds an HttpAssetsCacheRequest from a parcel by reading tagged fields until the object's
 * end. Id 1 is the url, 2 the header names and 3 the header values, and unknown ids are skipped.
 * Fields may arrive in any order, and absent ones stay null.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

public final class HttpAssetsCacheRequestCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        String url = null;
        String[] headerValues = null;
        String[] headerNames = null;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    url = ParcelReader.createString(parcel, header);
                    break;
                case 2:
                    headerNames = ParcelReader.createStringArray(parcel, header);
                    break;
                case 3:
                    headerValues = ParcelReader.createStringArray(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position returned by
        // validateObjectHeader.
        ParcelReader.ensureAtEnd(parcel, end);
        return new HttpAssetsCacheRequest(url, headerNames, headerValues);
    }

    @Override
    public final Object[] newArray(int i) {
        // Array factory required by Parcelable.Creator, with every slot starting as null.
        return new HttpAssetsCacheRequest[i];
    }
}
