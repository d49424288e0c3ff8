// Stand-in for an ad-SDK piece: native ad render task; renders none
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import java.util.concurrent.Callable;

final class NativeAdTask implements Callable<AdResponse> {
    NativeAdTask(Context context, NativeAdManager manager, NativeAdHelper helper, AdConfig config, AdRequestHolder request, SignalsProvider signals) {}
    @Override
    public AdResponse call() { return null; }
}
