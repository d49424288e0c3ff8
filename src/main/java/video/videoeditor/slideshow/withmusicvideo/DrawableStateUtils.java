/*
 * Clears a drawable's state by setting a zero-length state array and does nothing for null; the
 * one shared array is reused on every call.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.Drawable;

public class DrawableStateUtils {
    private static final int[] EMPTY_STATE = new int[0];

    public static void resetState(Drawable drawable) {
        if (drawable != null) {
            drawable.setState(EMPTY_STATE);
        }
    }
}
