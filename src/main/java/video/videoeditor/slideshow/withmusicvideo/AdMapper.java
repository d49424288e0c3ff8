/*
 * Holds the fields and view references that describe one native ad, so callers can render and
 * track it. Setters store values and getters return them unchanged. The tracking and lifecycle
 * hooks (onPrepare, trackView, trackViews, untrackView and onViewClicked) have empty bodies here
 * and do nothing unless a subclass overrides them. The extras bundle is created in the
 * constructor, so getExtras returns a non-null Bundle until setExtras replaces it.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Bundle;
import android.view.View;

import java.util.Map;

@Keep
public class AdMapper {
    /**
     * Starts as an empty Bundle from the constructor; setExtras may replace it with any value,
     * including null.
     */
    protected Bundle extras;
    protected View adView;
    protected boolean overrideClickHandling;
    protected boolean videoContent;
    private MediaContent mediaContent;
    private boolean overrideImpressionTracking;
    private View adChoicesView;

    public AdMapper() {
        this.extras = new Bundle();
    }

    public final Bundle getExtras() {
        return extras;
    }

    public View getAdView() {
        return adView;
    }

    public void onPrepare() {
    }

    public final void setExtras(Bundle extras) {
        this.extras = extras;
    }

    /**
     * Deprecated empty hook; trackViews is the non-deprecated variant and also takes maps of asset
     * views keyed by string.
     */
    @Deprecated
    public void trackView(View view) {
    }

    public void trackViews(View view, Map<String, View> clickableAssets,
                                 Map<String, View> nonClickableAssets) {
    }

    public final void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public final void setOverrideClickHandling(boolean overrideClickHandling) {
        this.overrideClickHandling = overrideClickHandling;
    }

    public final boolean getOverrideClickHandling() {
        return overrideClickHandling;
    }

    public final MediaContent getMediaContent() {
        return mediaContent;
    }

    public final View getAdChoicesView() {
        return adChoicesView;
    }

    public void untrackView(View view) {
    }

    public final void setVideoContent(boolean videoContent) {
      this.videoContent = videoContent;
    }

    public final boolean isVideoContent() {
      return videoContent;
    }

    public void setAdView(View adView) {
        this.adView = adView;
    }

    public void setOverrideImpressionTracking(boolean overrideImpressionTracking) {
        this.overrideImpressionTracking = overrideImpressionTracking;
    }

    public boolean isOverrideImpressionTracking() {
        return overrideImpressionTracking;
    }

    public void onViewClicked(View view) {
    }

    public void setAdChoicesView(View adChoicesView) {
        this.adChoicesView = adChoicesView;
    }
}
