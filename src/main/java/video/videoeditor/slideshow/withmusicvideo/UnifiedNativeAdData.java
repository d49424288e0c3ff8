/*
 * Holds every asset and flag of a native ad in one object. It combines the text and image fields
 * of the app-install and content mappers with the view and tracking fields of the base mapper. It
 * does not extend AdMapper, so it keeps its own copies of those fields. Accessors store and return
 * values as given. onPrepare and the track and untrack methods have empty bodies and do nothing
 * unless a subclass overrides them.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Bundle;
import android.view.View;

import java.util.List;
import java.util.Map;

@Keep
public class UnifiedNativeAdData {

    private String headline;
    private List<AdData.AdImage> images;
    private String body;
    private AdData.AdImage icon;
    private String callToAction;
    /**
     * A boxed Double, so a missing rating can be null instead of defaulting to 0.0 as a primitive
     * would.
     */
    private Double starRating;
    private String store;
    /**
     * Price is a String here, while AppInstallAdMapper stores a double; this class does no
     * conversion between the two.
     */
    private String price;
    private String advertiser;
    /**
     * Untyped slot; whoever reads it must know the concrete type that was stored in order to cast
     * it back.
     */
    private Object extraData;
    private boolean overrideImpression;
    private View adView;
    private boolean overrideClickHandling;
    /**
     * Created empty in the constructor and never reassigned, since there is no setter, so
     * getExtras returns the same Bundle for the object's whole lifetime.
     */
    private Bundle extras;
    private MediaContent mediaContent;
    private boolean hasVideoContent;
    private View adChoicesView;

    public UnifiedNativeAdData() {
        this.extras = new Bundle();
    }

    public final Bundle getExtras() {
        return extras;
    }

    public View getAdView() {
        return adView;
    }

    public final Double getStarRating() {
        return starRating;
    }

    public final Object getExtraData() {
        return extraData;
    }

    public final String getStore() {
        return store;
    }

    public final List<AdData.AdImage> getImages() {
        return images;
    }

    public final MediaContent getMediaContent() {
        return mediaContent;
    }

    public final AdData.AdImage getIcon() {
        return icon;
    }

    public void onPrepare() {
    }

    /**
     * Empty default hook; unlike the trackView in AdMapper, it is not marked deprecated here.
     */
    public void trackView(View view) {
    }

    public void trackViews(View view, Map<String, View> clickableAssets,
                                 Map<String, View> nonClickableAssets) {
    }

    public final void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public final void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setImages(List<AdData.AdImage> images) {
        this.images = images;
    }

    public final void setMediaContent(MediaContent mediaContent) {
        this.mediaContent = mediaContent;
    }

    public final void setIcon(AdData.AdImage icon) {
        this.icon = icon;
    }

    public final void setOverrideImpression(boolean overrideImpression) {
        this.overrideImpression = overrideImpression;
    }

    public boolean isOverrideClickHandling() {
        return overrideClickHandling;
    }

    public final View getAdChoicesView() {
        return adChoicesView;
    }

    public final String getHeadline() {
        return headline;
    }

    public void untrackView(View view) {
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    /**
     * Writes the hasVideoContent field, which is read back through hasVideoContent() rather than
     * an is-prefixed getter.
     */
    public final void setVideoContent(boolean hasVideoContent) {
        this.hasVideoContent = hasVideoContent;
    }

    public final boolean isOverrideImpression() {
        return overrideImpression;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
    }

    public final boolean hasVideoContent() {
        return hasVideoContent;
    }

    public final String getCallToAction() {
        return callToAction;
    }

    public final void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public final String getAdvertiser() {
        return advertiser;
    }

    public final void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public final String getPrice() {
        return price;
    }

    public final void setPrice(String price) {
        this.price = price;
    }
}
