/*
 * Rebuilds a CacheRequest from a Parcel in a tagged-field layout. The object header yields the
 * position where the object's data ends. Each field starts with a header from which its id is
 * taken. Fields are accepted in whatever order they appear, and any field that is absent keeps its
 * default of null, 0 or false. newArray supplies typed CacheRequest arrays for the Parcelable
 * machinery.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class CacheRequestCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        // The returned value is used as the end bound of the loop, so bytes after this object are
        // not consumed.
        int objectHeaderBegin = ParcelReader.readObjectHeader(in);
        long timeoutMs = 0L;
        long width = 0L;
        String mimeType = null;
        String adInfoJson = null;
        String adMetaInfo = null;
        String url = null;
        Bundle extras = null;
        boolean testMode = false;
        while (in.dataPosition() < objectHeaderBegin) {
            int fieldHeader = ParcelReader.readFieldHeader(in);
            // The field id selects the target variable, so a repeated id overwrites the earlier
            // value with the last one read.
            switch (ParcelReader.getFieldId(fieldHeader)) {
                case 2:
                    mimeType = ParcelReader.readString(in, fieldHeader);
                    continue;
                case 3:
                    timeoutMs = ParcelReader.readLong(in, fieldHeader);
                    continue;
                case 4:
                    adInfoJson = ParcelReader.readString(in, fieldHeader);
                    continue;
                case 5:
                    adMetaInfo = ParcelReader.readString(in, fieldHeader);
                    continue;
                case 6:
                    url = ParcelReader.readString(in, fieldHeader);
                    continue;
                case 7:
                    extras = ParcelReader.readBundle(in, fieldHeader);
                    continue;
                case 8:
                    testMode = ParcelReader.readBoolean(in, fieldHeader);
                    continue;
                case 9:
                    width = ParcelReader.readLong(in, fieldHeader);
                    continue;
                // Unknown ids, including 1, are skipped past, so a parcel carrying extra fields
                // still reads correctly.
                default:
                    ParcelReader.skipField(in, fieldHeader);
                    continue;
            }
        }
        // Closes the object read against the same end position the loop used.
        ParcelReader.finishObjectHeader(in, objectHeaderBegin);
        // The arguments follow field ids 2 through 9 in order.
        return new CacheRequest(mimeType, timeoutMs, adInfoJson, adMetaInfo, url, extras, testMode, width);
    }

    @Override
    public final Object[] newArray(int size) {
        return new CacheRequest[size];
    }
}
