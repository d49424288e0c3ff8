/*
 * A sticker item built from a resource id and a name, carrying an effect number and a duration
 * that ProjectSaver writes out. Its bitmap is decoded from the resource on demand, and copy builds
 * a separate instance with the same values.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.Bitmap;

public class Sticker extends BaseItem implements ThumbnailSource {

    private int resId;
    private String name;


    private int effect = 0;
    /**
     * Default length of 600 when none is set; saved under the key speed.
     */
    private long duration = 600L;

    public Sticker(int stickerId, String name) {
        super(name);
        this.name = name;
        resId = stickerId;
    }

    @Override
    protected void onReset() {

    }

    public int getEffect() {
        return effect;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public Bitmap loadBitmap(Context context) {
        // Any failure while decoding returns null, so callers must handle a missing bitmap.
        try {
            return BitmapUtils.loadRawBitmap(context, resId);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String getLabel() {
        return getName();
    }

    /**
     * Copies resId, name, effect and duration here; copyTo carries over the BaseItem state.
     */
    public Sticker copy() {
        Sticker sticker = new Sticker(resId, name);
        sticker.effect = effect;
        sticker.duration = duration;
        copyTo(sticker);
        return sticker;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getResId() {
        return resId;
    }

    public String getName() {
        return name;
    }

}
