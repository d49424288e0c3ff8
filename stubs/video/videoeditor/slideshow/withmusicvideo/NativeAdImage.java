// Stand-in for an ad-SDK piece: a native ad image
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.Drawable;
import android.net.Uri;

final class NativeAdImage extends NativeAdImageWrapper {
    final Drawable drawable;
    final Uri uri;
    final double scale;
    NativeAdImage(Drawable drawable, Uri uri, double scale) {
        this.drawable = drawable;
        this.uri = uri;
        this.scale = scale;
    }
}
