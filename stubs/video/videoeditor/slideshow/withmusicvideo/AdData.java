// Stand-in for an ad-SDK piece: native ad data types
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.Drawable;
import android.net.Uri;

interface AdData {
    interface AdImage {
        Drawable getDrawable();
        Uri getUri();
        double getScale();
    }
}
