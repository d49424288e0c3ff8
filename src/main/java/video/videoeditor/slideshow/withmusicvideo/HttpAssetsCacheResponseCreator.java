/*
 * Reads an HttpAssetsCacheResponse from a parcel by walking tagged fields up to the object's end
 * and dispatching on field ids 1 to 8, skipping unknown ids. A field that never appears keeps its
 * default: false for both flags, 0 for status and expiration time, and null for the message, body
 * and header arrays.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

public final class HttpAssetsCacheResponseCreator
        implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        long expirationTime = 0;
        int end = ParcelReader.validateObjectHeader(parcel);
        String errorMessage = null;
        byte[] body = null;
        String[] headerValues = null;
        String[] headerNames = null;
        boolean fromCache = false;
        int statusCode = 0;
        boolean hasError = false;
        // Field order does not matter, and a repeated id overwrites the earlier value.
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 1:
                    hasError = ParcelReader.readBoolean(parcel, header);
                    break;
                case 2:
                    errorMessage = ParcelReader.createString(parcel, header);
                    break;
                case 3:
                    statusCode = ParcelReader.readInt(parcel, header);
                    break;
                case 4:
                    body = ParcelReader.createByteArray(parcel, header);
                    break;
                case 5:
                    headerNames = ParcelReader.createStringArray(parcel, header);
                    break;
                case 6:
                    headerValues = ParcelReader.createStringArray(parcel, header);
                    break;
                case 7:
                    fromCache = ParcelReader.readBoolean(parcel, header);
                    break;
                case 8:
                    expirationTime = ParcelReader.readLong(parcel, header);
                    break;
                default:
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Checks that reading stopped exactly at the end position returned by
        // validateObjectHeader.
        ParcelReader.ensureAtEnd(parcel, end);
        // The constructor arguments follow the field ids 1 to 8 in order.
        return new HttpAssetsCacheResponse(hasError, errorMessage, statusCode, body, headerNames, headerValues, fromCache, expirationTime);
    }

    @Override
    public final Object[] newArray(int i) {
        return new HttpAssetsCacheResponse[i];
    }
}
