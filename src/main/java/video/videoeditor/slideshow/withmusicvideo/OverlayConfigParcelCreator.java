/*
 * Rebuilds an OverlayConfigParcel from a parcel written by its writeToParcel. createFromParcel
 * reads the object header to learn the end position, then loops over field headers, assigning each
 * by id until that position, and newArray supplies typed arrays for the Parcelable machinery.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

public final class OverlayConfigParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Defaults for any field absent from the parcel: a parcel with only ids 2 and 7 yields
        // false, null and 0.0f for everything else.
        int requestedOrientation = 0;
        String streamUrl = null;
        boolean showToolbar = false;
        boolean immersive = false;
        boolean fullscreen = false;
        float volume = 0.0f;
        boolean autoPlay = false;
        boolean allowMute = false;
        boolean allowSkip = false;
        while (parcel.dataPosition() < end) {
            int header = ParcelReader.readHeader(parcel);
            switch (ParcelReader.getFieldId(header)) {
                case 2:
                    allowSkip = ParcelReader.readBoolean(parcel, header);
                    break;
                case 3:
                    allowMute = ParcelReader.readBoolean(parcel, header);
                    break;
                case 4:
                    streamUrl = ParcelReader.createString(parcel, header);
                    break;
                case 5:
                    autoPlay = ParcelReader.readBoolean(parcel, header);
                    break;
                case 6:
                    volume = ParcelReader.readFloat(parcel, header);
                    break;
                case 7:
                    requestedOrientation = ParcelReader.readInt(parcel, header);
                    break;
                case 8:
                    fullscreen = ParcelReader.readBoolean(parcel, header);
                    break;
                case 9:
                    immersive = ParcelReader.readBoolean(parcel, header);
                    break;
                case 10:
                    showToolbar = ParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    // Unknown ids are skipped by their encoded length, so parcels from a writer
                    // with extra fields can still be read.
                    ParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms the read position matches the end taken from the header before the object is
        // built.
        ParcelReader.ensureAtEnd(parcel, end);
        return new OverlayConfigParcel(allowSkip, allowMute, streamUrl, autoPlay, volume, requestedOrientation, fullscreen, immersive, showToolbar);
    }

    @Override
    public final Object[] newArray(int size) {
        return new OverlayConfigParcel[size];
    }
}
