/*
 * Timeline item for an image file path; it supplies a bitmap decoded from that path and uses its
 * base name as its label.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Bitmap;

public class PhotoItem extends BaseItem implements ThumbnailSource {
    private String path;

    public PhotoItem(String path) {
        super(path);
        this.path = path;
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        // The context is not used; decoding depends only on the stored path, with 900 passed as
        // BitmapUtils' size argument.
        return BitmapUtils.decodeScaled(path, 900);
    }

    @Override
    public String getLabel() {
        return getName();
    }

    @Override
    protected void onReset() {

    }

    public String getPath() {
        return path;
    }
}
