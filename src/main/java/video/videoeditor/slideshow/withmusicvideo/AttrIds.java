package video.videoeditor.slideshow.withmusicvideo;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

/**
 * Attribute sets that BorderlessButton reads from its XML tag, each in the index order it reads.
 */
final class AttrIds {

    static final class Styleables {
        // text, textColor, textSize
        static final int[] TextView = {android.R.attr.text, android.R.attr.textColor, android.R.attr.textSize};
        // src, tint
        static final int[] ImageView = {android.R.attr.src, android.R.attr.tint};
        // iconPadding, iconPosition
        static final int[] BorderlessDrawableView = R.styleable.BorderlessDrawableView;
    }
}
