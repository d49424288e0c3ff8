/*
 * Holds an ad response: session id, body, JSON and success and cached flags, all fixed at
 * construction, plus a mutable AdWebView reference. The varargs constructor builds an empty
 * response with the current SdkVersionInfo.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import org.json.JSONObject;

@Keep
public final class AdResponse {
    private final String adUnitId;
    private final String body;
    private final boolean cached;
    private final JSONObject responseJson;
    private final String sessionId;
    private final boolean success;

    AdWebView holder;

    public AdResponse(Object... renderFields) {
        this(null, SdkVersionInfo.currentVersion(), null, null, false, false);
        // For example, (x, webView) sets holder, while a lone argument or a second element that is
        // not an AdWebView leaves it null.
        holder = renderFields.length > 1 && renderFields[1] instanceof AdWebView ? (AdWebView) renderFields[1] : null;
    }

    public AdResponse(String str, SdkVersionInfo sdkVersionInfo, String str2, JSONObject jSONObject, boolean z, boolean z2) {
        // getAdUnitId returns the versionString of the given SdkVersionInfo, so passing null
        // throws NullPointerException here.
        this.adUnitId = sdkVersionInfo.versionString;
        this.responseJson = jSONObject;
        this.sessionId = str;
        this.body = str2;
        this.success = z;
        this.cached = z2;
    }

    public final String getBody() {
        return this.body;
    }

    public final JSONObject getResponseJson() {
        return this.responseJson;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    public final String getAdUnitId() {
        return this.adUnitId;
    }

    public final boolean isCached() {
        return this.cached;
    }

    public final String getSessionId() {
        return this.sessionId;
    }
}
