package video.videoeditor.slideshow.withmusicvideo;

/**
 * Single-method callback that takes a result and a boolean flag.
 */
public interface ResultCallback {
    void onResult(CallbackResult callbackResult, boolean z);
}
