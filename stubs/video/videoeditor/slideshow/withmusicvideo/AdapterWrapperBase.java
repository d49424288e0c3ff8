// Stand-in for an ad-SDK piece: mediation native ad mapper binder base
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import java.util.List;

abstract class AdapterWrapperBase {
    public abstract double getStarRating();
    public abstract Bundle getExtras();
    public abstract String getHeadline();
    public abstract List getImages();
    public abstract IObjectWrapper getCoverView();
    public abstract VideoController getVideoController();
    public abstract MediaContent getMediaContent();
    public abstract NativeAdImageWrapper getIcon();
    public abstract void recordImpression();
    public abstract void trackView(IObjectWrapper view);
    public abstract void trackViews(IObjectWrapper container, IObjectWrapper clickables, IObjectWrapper impressions);
    public abstract boolean hasVideoContent();
    public abstract String getPrice();
    public abstract IObjectWrapper getMediaView();
    public abstract void untrackView(IObjectWrapper view);
    public abstract boolean overridesImpressions();
    public abstract String getStore();
    public abstract IObjectWrapper getUnderlyingObject();
    public abstract String getCallToAction();
    public abstract String getAdvertiser();
    public abstract String getBody();
}
