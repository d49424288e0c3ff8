// Stand-in for an ad-SDK piece: native ad helper
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

final class NativeAdHelper {
    NativeAdHelper(Context context) {}
}
