package video.videoeditor.slideshow.withmusicvideo;

import android.os.Build;

/**
 * Describes the device in one line, for the error report mail.
 */
public class DeviceInfo {
    public static String describe() {
        return Build.MANUFACTURER + " " + Build.MODEL + " (" + Build.DEVICE + "), Android "
                + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")";
    }
}
