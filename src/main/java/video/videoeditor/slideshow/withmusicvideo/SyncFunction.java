/*
 * A plain synchronous mapping from an input to a result, applied by TransformTask.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface SyncFunction<D, R> {
    R apply(D d);
}
