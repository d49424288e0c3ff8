/*
 * Rebuilds an AdRequestParcel from a parcel by walking its field headers up to the object's end
 * position.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

public final class AdRequestParcelCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel in) {
        int headerEnd = ParcelReader.readObjectHeader(in);
        String payload = null;
        // Reads fields until the recorded end. Unknown ids are skipped, and if id 2 never appears
        // the payload stays null.
        while (in.dataPosition() < headerEnd) {
            int headerPos = ParcelReader.readFieldHeader(in);
            switch (ParcelReader.getFieldId(headerPos)) {
                case 2:
                    payload = ParcelReader.readString(in, headerPos);
                    break;
                default:
                    ParcelReader.skipField(in, headerPos);
            }
        }
        ParcelReader.finishObjectHeader(in, headerEnd);
        return new AdRequestParcel(payload);
    }

    @Override
    public final Object[] newArray(int size) {
        // Typed array, so array reads produce AdRequestParcel[].
        return new AdRequestParcel[size];
    }
}
