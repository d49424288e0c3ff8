/*
 * Parcelable result of a cache lookup: an error flag and message, or an HTTP status, body,
 * parallel header name and value arrays, a from-cache flag and an expiration time. writeToParcel
 * tags these as fields 1 to 8 in that order, matching the ids HttpAssetsCacheResponseCreator
 * reads. HttpAssetsCacheClient reads this object from the file descriptor the service returns.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Parcel;
import android.os.Parcelable;

@Keep
public final class HttpAssetsCacheResponse
        extends AbstractSafeParcelable {

    public static final Parcelable.Creator<HttpAssetsCacheResponse> CREATOR =
            new HttpAssetsCacheResponseCreator();
    public final boolean hasError;
    public final String errorMessage;
    public final int statusCode;
    public final byte[] body;
    /**
     * headerNames and headerValues pair up by index. HttpAssetsCacheClient drops the whole
     * response when their lengths differ.
     */
    public final String[] headerNames;
    public final String[] headerValues;
    public final boolean fromCache;
    public final long expirationTime;

    HttpAssetsCacheResponse(boolean hasError, String errorMessage, int statusCode, byte[] body,
                            String[] headerNames, String[] headerValues, boolean fromCache, long expirationTime) {
        this.hasError = hasError;
        this.errorMessage = errorMessage;
        this.statusCode = statusCode;
        this.body = body;
        this.headerNames = headerNames;
        this.headerValues = headerValues;
        this.fromCache = fromCache;
        this.expirationTime = expirationTime;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to finishObjectHeader to close the object after all
        // eight fields are written.
        int position = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeBoolean(dest, 1, hasError);
        ParcelWriter.writeString(dest, 2, errorMessage, false);
        ParcelWriter.writeInt(dest, 3, statusCode);
        ParcelWriter.writeByteArray(dest, 4, body, false);
        ParcelWriter.writeStringArray(dest, 5, headerNames, false);
        ParcelWriter.writeStringArray(dest, 6, headerValues, false);
        ParcelWriter.writeBoolean(dest, 7, fromCache);
        ParcelWriter.writeLong(dest, 8, expirationTime);
        ParcelWriter.finishObjectHeader(dest, position);
    }
}
