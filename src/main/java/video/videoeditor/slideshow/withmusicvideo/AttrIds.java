package video.videoeditor.slideshow.withmusicvideo;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

/**
 * Attribute sets that BorderlessButton reads from its XML tag, each in the index order it reads.
 */
final class AttrIds {

    static final class Styleables {
        // textSize, textColor, text: ascending ids, as obtainStyledAttributes needs
        static final int[] TextView = {android.R.attr.textSize, android.R.attr.textColor, android.R.attr.text};
        // src, tint
        static final int[] ImageView = {android.R.attr.src, android.R.attr.tint};
        // iconPadding, iconPosition
        static final int[] BorderlessDrawableView = R.styleable.BorderlessDrawableView;
    }
}
