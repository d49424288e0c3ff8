/*
 * Passes a View and the device's DisplayMetrics to a reflectively found method, then parses the
 * returned string with ParsedTriple. The three parsed parts are stored as a new
 * DisplayMetricsInfo. With a null view nothing is invoked, and displayMetrics keeps its previous
 * value.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.util.DisplayMetrics;
import android.view.View;

import java.lang.reflect.InvocationTargetException;

public final class DisplayMetricsProbe extends ProbeTask {
    private final View view;

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        if (this.view != null) {
            DisplayMetrics metrics = this.context.getContext().getResources().getDisplayMetrics();
            String response = (String) this.method.invoke(null, this.view, metrics);
            ParsedTriple parsed = new ParsedTriple(response);
            // A fresh info object is built on each run, so an earlier reference held elsewhere is
            // not changed.
            DisplayMetricsInfo info = new DisplayMetricsInfo();
            info.first = parsed.first;
            info.second = parsed.second;
            info.third = parsed.third;
            this.result.displayMetrics = info;
        }
    }

    /**
     * Passes event id 57 to the base. The view may be null, and the second int is ignored.
     */
    public DisplayMetricsProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused, View view) {
        super(context, className, methodName, result, stats, 57);
        this.view = view;
    }
}
