/*
 * Stand-in for the ad SDK's banner view (the music screen's banner under a renamed class). No ad
 * service is reached: it loads no ad and stays an empty view.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.view.View;

public class BannerAdView extends View {
    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(BannerAdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void loadAd(BannerAdRequest request) {
    }
}
