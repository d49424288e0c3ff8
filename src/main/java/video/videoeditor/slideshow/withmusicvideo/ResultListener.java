/*
 * Declares a callback interface that receives a CacheResult through onResult.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface ResultListener {

    void onResult(CacheResult result);
}
