/*
 * AdWebViewHost that can also be destroyed, ending its session.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface WebViewClientProvider extends AdWebViewHost {
    void destroy();
}
