/*
 * Checked exception reported through a request's future when no JavaScript engine could be
 * obtained.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

@Keep
public final class JavascriptEngineException extends Exception {
    public JavascriptEngineException(String detailMessage) {
        super(detailMessage);
    }

    public JavascriptEngineException() {
    }
}
