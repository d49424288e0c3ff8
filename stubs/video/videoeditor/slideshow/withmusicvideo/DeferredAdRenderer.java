// Stand-in for an ad-SDK piece: renderer of a deferred ad; renders none
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

final class DeferredAdRenderer implements AdRenderer {
    final Object lock = new Object();
    Object loader, loaderContext, loaderConfig;
    DeferredAdRenderer(Context context, AdRequestHolder request, AdRequestConfig config, AdRenderListener listener,
            SignalsProvider signals, AdWebView webView) {}
    @Override
    public Object render() { return null; }
    @Override
    public void cancel() {}
}
