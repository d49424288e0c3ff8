package video.videoeditor.slideshow.withmusicvideo;

/**
 * An empty class that declares no members.
 */
@Keep
public final class CacheFlags {
}
