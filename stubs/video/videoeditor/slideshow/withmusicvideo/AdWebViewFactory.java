// Stand-in for an ad-SDK piece: creates ad web views; creates none
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

final class AdWebViewFactory {
    static AdWebView create(Context context, AdSize2 size, String url, boolean a, boolean b, AdConfig config,
            SdkVersionInfo version, Object c, Object d, Object e, Object threads) {
        return null;
    }
}
