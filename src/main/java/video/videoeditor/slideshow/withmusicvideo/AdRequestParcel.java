/*
 * Parcelable wrapper around one string payload, written in a headered layout that
 * AdRequestParcelCreator reads back.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Parcel;
import android.os.Parcelable;

@Keep
public final class AdRequestParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<AdRequestParcel> CREATOR = new AdRequestParcelCreator();
    String payload;

    public AdRequestParcel(String payload) {
        this.payload = payload;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginHeader(dest);
        // Field id 2 must match the case the creator reads, or the payload comes back null.
        ParcelWriter.writeString(dest, 2, payload, false);
        ParcelWriter.finishHeader(dest, headerStart);
    }
}
