// Stand-in for an ad-SDK piece: SDK services
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Looper;

final class AdsServices {
    private static final AdsServices instance = new AdsServices();
    static AdsServices getLooperProvider() { return instance; }
    static AdsServices getUiThreadUtils() { return instance; }
    static AdsServices getAppStateTracker() { return instance; }
    Looper getLooper() { return Looper.getMainLooper(); }
    void addListener(StateListener listener) {}
}
