/*
 * Static helpers that send messages to android.util.Log at info, debug, warning or error level
 * under one shared tag, plus a helper that turns a stack trace into text. The tag is mutable
 * static state, so setTag changes it for every later call from anywhere in the app.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * The app's log: every message goes to logcat under one tag.
 */
public final class Logger2 {
    private static String tag = "SlideShow";

    private Logger2() {
    }

    public static void setTag(String newTag) {
        // A null or empty tag falls back to the default, so Log never gets an empty tag.
        tag = newTag == null || newTag.isEmpty() ? "SlideShow" : newTag;
    }

    public static void log(String message) {
        // String.valueOf writes a null message as the text "null" instead of handing null to Log.
        Log.i(tag, String.valueOf(message));
    }

    public static void debug(String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void warn(String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void error(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void logError(Throwable t) {
        // Passing the throwable as well makes logcat print its stack trace after its toString
        // text.
        Log.e(tag, String.valueOf(t), t);
    }

    public static void logException(Throwable t) {
        Log.e(tag, String.valueOf(t), t);
    }

    /** The whole stack trace of {@code t} as text. */
    public static String stackTraceOf(Throwable t) {
        StringWriter out = new StringWriter();
        t.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
