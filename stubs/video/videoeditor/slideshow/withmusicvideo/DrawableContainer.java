// Stand-in for a support-library piece: holder of overlay drawables
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.Drawable;

interface DrawableContainer {
    void addDrawable(Drawable drawable);
    void removeDrawable(Drawable drawable);
}
