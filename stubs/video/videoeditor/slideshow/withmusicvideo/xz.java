// Stand-in for the Google Mobile Ads banner view (AdView) under its shrunk name: it loads no ad
// and stays an empty view.
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.widget.FrameLayout;

public class xz extends FrameLayout {
    public xz(Context context) {
        super(context);
    }

    public void setAdSize(xy adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** loadAd: no ad is served. */
    public void a(xx request) {
    }
}
