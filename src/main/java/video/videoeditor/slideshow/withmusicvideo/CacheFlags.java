/*
 * Declares an empty public class marked @Keep so shrinking tools retain it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;

@Keep
public final class CacheFlags {
}
