package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

/**
 * Converts density-independent sizes to pixels.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** The pixel size of {@code dp} on this display, at least one pixel. */
    public static int setup(Context context, int dp) {
        return Math.max(1, dpToPx(context, dp));
    }
}
