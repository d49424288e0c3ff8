/*
 * Stand-in for the ad SDK's banner view (TextInFragment's banner): a plain empty view that loads no
 * ad.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.View;

public class AdView2 extends View {
    public AdView2(Context context) {
        super(context);
    }

    public void setAdSize(AdSize3 size) {
    }

    public void setAdUnitId(String id) {
    }

    /** Loads no ad. */
    public void loadAd(AdRequest request) {
    }

    public void release() {
    }
}
