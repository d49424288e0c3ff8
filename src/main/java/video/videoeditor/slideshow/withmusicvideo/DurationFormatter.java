package video.videoeditor.slideshow.withmusicvideo;

import java.util.Locale;

public class DurationFormatter {
    /**
     * Takes milliseconds. Minutes are not wrapped into hours, so 3,725,000 ms gives "62:05".
     */
    public static String formatDuration(long duration) {
        // a partial second counts as a whole one
        long totalSec = (duration + 999) / 1000;
        long min = totalSec / 60;
        long sec = totalSec % 60;
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }
}
