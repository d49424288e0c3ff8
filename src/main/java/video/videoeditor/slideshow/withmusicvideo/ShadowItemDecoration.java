/*
 * Hands a nine-patch drawable to advrecyclerview's ItemShadowDecorator, which paints it as each
 * item's shadow, and adds nothing else.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.NinePatchDrawable;

import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;

/**
 * advrecyclerview's nine-patch shadow under each item.
 */
public class ShadowItemDecoration extends ItemShadowDecorator {
    public ShadowItemDecoration(NinePatchDrawable shadow) {
        super(shadow);
    }
}
