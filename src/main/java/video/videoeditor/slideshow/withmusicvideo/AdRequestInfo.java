/*
 * Mutable holder of inputs for building an ad request JSON. In this code only requestParams and
 * deviceInfo are filled before AdResponseBuilder.buildJson reads it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

@Keep
public final class AdRequestInfo {
    public Bundle bundle;
    public String contentUrl;
    public String requestId;
    public InfoSnapshot appInfo;
    public AdRequestContext requestParams;
    public DeviceInfo deviceInfo;
    public Location location;
    public Bundle extras;
    public boolean limitedAdTracking;
    public AdIdClient.Info adIdInfo;
    public String adUnitId;
    /**
     * Both collections start empty rather than null.
     */
    public List<String> stringList = new ArrayList<>();
    public JSONObject jsonParams = new JSONObject();
}
