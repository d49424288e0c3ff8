// Stand-in for an ad-SDK piece: a native ad image
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.Drawable;
import android.net.Uri;

final class NativeAdImage extends NativeAdImageWrapper {
    NativeAdImage(Drawable drawable, Uri uri, double scale) {}
}
