// Stand-in for an ad-SDK piece: SDK-wide settings and services; each accessor hands back the one instance
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.os.Looper;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;

final class AdSettings {
    private static final AdSettings instance = new AdSettings();
    private static final JsEngineProvider requestFactory = new JsEngineProvider();
    static AdSettings initializer() { return instance; }
    static AdSettings getInstance() { return instance; }
    static AdSettings getErrorReporter() { return instance; }
    static AdSettings exceptionReporter() { return instance; }
    static AdSettings getServices() { return instance; }
    static AdSettings getClock() { return instance; }
    static AdSettings json() { return instance; }
    static AdSettings jsonSerializer() { return instance; }
    static AdSettings getSettingsStore() { return instance; }
    static AdSettings deviceInfoProvider() { return instance; }
    static JsEngineProvider getRequestFactory() { return requestFactory; }
    static void prepare() {}
    static void initialize() {}
    static void utilities() {}
    static void recordEvent() {}
    static void onIntentOpen() {}
    void init(Context context) {}
    void refresh() {}
    void reportException(Throwable t, String tag) { AdsLog.logErrorWithThrowable(tag, t); }
    void reportError(Throwable t, String tag) { AdsLog.logErrorWithThrowable(tag, t); }
    void report(Throwable t, String tag) { AdsLog.logErrorWithThrowable(tag, t); }
    Looper getClient() { return Looper.getMainLooper(); }
    long currentTimeMillis() { return System.currentTimeMillis(); }
    long getTimeMillis() { return System.currentTimeMillis(); }
    long now() { return System.currentTimeMillis(); }
    JSONObject toJson(Map<String, ?> map) throws JSONException { return new JSONObject(map); }
    JSONObject serialize(Map<String, ?> map) throws JSONException { return new JSONObject(map); }
    ListenableFuture<DeviceInfo> fetchInfo(Context context) { return Futures.immediateFuture(null); }
    String getSessionToken(Context context) { return null; }
    String getPackageName(Context context) { return context.getPackageName(); }
    String getAppVersion(Context context) { return null; }
    void saveSessionToken(Context context, String token) {}
}
