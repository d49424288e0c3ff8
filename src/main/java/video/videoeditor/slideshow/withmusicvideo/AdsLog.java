/*
 * Routes log messages to the Android log under the fixed tag "Ads", with one method per level and
 * variants that attach a throwable or a caller's line number. Every method first asks isLoggable,
 * so warnings and errors are always written, while debug and info output depends on the level set
 * for the tag.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.util.Log;

@Keep
public class AdsLog {
    /**
     * Returns str unchanged when the stack is too shallow. The builder size is only a capacity
     * hint: 13 covers the two characters of " @" plus the eleven of the longest int, -2147483648.
     */
    private static String appendCallerLine(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Appends the line number of the frame three levels up the stack.
        if (stackTrace.length >= 4) {
            int lineNumber = stackTrace[3].getLineNumber();
            StringBuilder stringBuilder = new StringBuilder(String.valueOf(str).length() + 13);
            stringBuilder.append(str);
            stringBuilder.append(" @");
            stringBuilder.append(lineNumber);
            str = stringBuilder.toString();
        }
        return str;
    }

    public static void logDebugWithThrowable(String str, Throwable th) {
        if (isLoggable(3)) {
            Log.d("Ads", str, th);
        }
    }

    /**
     * Levels are the android.util.Log constants. Level 5 (WARN) and above passes without asking
     * the system, while 3 (DEBUG) and 4 (INFO) pass only if Log.isLoggable reports that level
     * enabled for the tag.
     */
    public static boolean isLoggable(int i) {
        if (i >= 5 || Log.isLoggable("Ads", i)) {
            return true;
        }
        return false;
    }

    public static void logDebug(String str) {
        if (isLoggable(3)) {
            Log.d("Ads", str);
        }
    }

    public static void logErrorWithThrowable(String str, Throwable th) {
        if (isLoggable(6)) {
            Log.e("Ads", str, th);
        }
    }

    public static void logError(String str) {
        if (isLoggable(6)) {
            Log.e("Ads", str);
        }
    }

    public static void logWarningWithThrowable(String str, Throwable th) {
        if (isLoggable(5)) {
            Log.w("Ads", str, th);
        }
    }

    public static void logInfo(String str) {
        if (isLoggable(4)) {
            Log.i("Ads", str);
        }
    }

    /**
     * Checks the level before building the suffixed message, then takes the throwable path or the
     * plain warning path depending on whether th is null.
     */
    public static void logWarningWithCaller(String str, Throwable th) {
        if (isLoggable(5)) {
            if (th != null) {
                logWarningWithThrowable(appendCallerLine(str), th);
            } else {
                logWarning(appendCallerLine(str));
            }
        }
    }

    public static void logWarning(String str) {
        if (isLoggable(5)) {
            Log.w("Ads", str);
        }
    }

    /**
     * Passes a null throwable, so the plain warning path is taken. The extra frame this call adds
     * shifts which caller index 3 of the stack trace points at.
     */
    public static void logWarningAtCaller(String str) {
        logWarningWithCaller(str, null);
    }
}
