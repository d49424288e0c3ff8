/*
 * Parcelable request naming the URL and headers to look up in the remote cache. fromRequestInfo
 * flattens the ad request's header map into two parallel arrays. writeToParcel writes url, names
 * and values as fields 1 to 3, which HttpAssetsCacheRequestCreator reads back by the same ids.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

@Keep
public final class HttpAssetsCacheRequest
        extends AbstractSafeParcelable {

    public static final Parcelable.Creator<HttpAssetsCacheRequest> CREATOR =
            new HttpAssetsCacheRequestCreator();
    private final String url;
    private final String[] headerNames;
    private final String[] headerValues;

    HttpAssetsCacheRequest(String url, String[] names, String[] values) {
        this.url = url;
        headerNames = names;
        headerValues = values;
    }

    public static HttpAssetsCacheRequest fromRequestInfo(AdRequestInfo2 requestInfo) {
        int position = 0;
        Map<String, String> headers = requestInfo.getHeaders();
        // Both arrays are sized from the same map size, so index i in each refers to the same
        // entry. An empty map gives two empty arrays.
        String[] headerNames = new String[headers.size()];
        String[] headerValues = new String[headers.size()];
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headerNames[position] = entry.getKey();
            headerValues[position] = entry.getValue();
            position++;
        }
        return new HttpAssetsCacheRequest(requestInfo.getUrl(), headerNames, headerValues);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here is passed to finishObjectHeader to close the object after all
        // fields are written.
        int position = ParcelWriter.beginObjectHeader(dest);
        ParcelWriter.writeString(dest, 1, url, false);
        ParcelWriter.writeStringArray(dest, 2, headerNames, false);
        ParcelWriter.writeStringArray(dest, 3, headerValues, false);
        ParcelWriter.finishObjectHeader(dest, position);
    }
}
