/*
 * Binder interface exposing one call that returns a time in milliseconds.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.IInterface;

public interface TimeProvider extends IInterface {

    long getTimeMillis();
}
