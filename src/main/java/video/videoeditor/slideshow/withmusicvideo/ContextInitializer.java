/*
 * Single-method contract for components that set themselves up from an Android Context.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

public interface ContextInitializer {

    void initialize(Context context);

}
