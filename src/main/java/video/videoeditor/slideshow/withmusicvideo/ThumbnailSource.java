package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * An item whose picture can be decoded into a bitmap: TextureManager loads photos and stickers
 * through it.
 */
public interface ThumbnailSource {

    /**
     * Returns a new bitmap, or null when it cannot be decoded.
     */
    Bitmap loadBitmap(Context context);

    String getLabel();
}
