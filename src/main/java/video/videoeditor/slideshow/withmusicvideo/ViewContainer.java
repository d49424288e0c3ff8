/*
 * Container that can hold views as well as drawables.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.view.View;

interface ViewContainer extends DrawableContainer {
    void addView(View view);

    void removeView(View view);
}
