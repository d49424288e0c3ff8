/*
 * Reads a CacheResponse back from a tagged parcel up to the object's end position. Only field 2 is
 * kept, as a ParcelFileDescriptor, and every other field is skipped. A parcel without field 2
 * yields a response with no descriptor.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

public final class CacheResponseCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int objectHeaderBegin = ParcelReader.readObjectHeader(in);
        ParcelFileDescriptor descriptor = null;
        while (in.dataPosition() < objectHeaderBegin) {
            int fieldHeader = ParcelReader.readFieldHeader(in);
            int fieldId = ParcelReader.getFieldId(fieldHeader);
            // If field 2 appears more than once, the last one read wins.
            if (fieldId != 2) {
                ParcelReader.skipField(in, fieldHeader);
                continue;
            }
            descriptor = ParcelReader.readParcelable(in, fieldHeader, ParcelFileDescriptor.CREATOR);
        }
        ParcelReader.finishObjectHeader(in, objectHeaderBegin);
        return new CacheResponse(descriptor);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CacheResponse[size];
    }
}
