/*
 * Adapts a UnifiedNativeAdData object to the AdapterWrapperBase contract, so the native ad's text
 * fields, images, views and tracking calls can be reached through that base type. Most getters
 * pass straight through to the delegate. Views and other objects cross the boundary wrapped or
 * unwrapped by ObjectWrapperFactory, and images are rebuilt as NativeAdImage instances. One
 * delegate, fixed at construction, backs every call.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Keep
public final class AdapterWrapper extends AdapterWrapperBase {
    /**
     * Source of every returned value and target of every tracking call; it is set once and never
     * replaced.
     */
    private final UnifiedNativeAdData delegate;

    public AdapterWrapper(UnifiedNativeAdData delegate) {
        this.delegate = delegate;
    }

    @Override
    public final double getStarRating() {
        // A null rating maps to -1 so callers can tell an absent rating from a real one; for
        // example 4.5 returns 4.5 and null returns -1. The delegate is queried twice, so both
        // calls must give the same answer.
        if (delegate.getStarRating() != null) {
            return delegate.getStarRating();
        }
        return -1;
    }

    @Override
    public final Bundle getExtras() {
        return delegate.getExtras();
    }

    @Override
    public final String getHeadline() {
        return delegate.getHeadline();
    }

    @Override
    public final List getImages() {
        List<AdData.AdImage> nativeAdImages = delegate.getImages();
        // Created even when the delegate has no images, so callers get an empty list rather than
        // null.
        List wrapperImages = new ArrayList();
        if (nativeAdImages != null) {
            for (AdData.AdImage images : nativeAdImages) {
                // Each delegate image is copied field by field (drawable, URI, scale) into a
                // NativeAdImage, and the delegate's order is kept.
                wrapperImages.add(new NativeAdImage(
                        images.getDrawable(), images.getUri(), images.getScale()));
            }
        }
        return wrapperImages;
    }

    @Override
    public final IObjectWrapper getCoverView() {
        View adView = delegate.getAdView();
        // A missing ad view yields null instead of a wrapper around null.
        if (adView == null) {
            return null;
        }
        return ObjectWrapperFactory.wrap(adView);
    }

    @Override
    public final VideoController getVideoController() {
        // Without media content there is no video controller, so null is returned.
        if (delegate.getMediaContent() != null) {
            return delegate.getMediaContent().getVideoController();
        }
        return null;
    }

    @Override
    public final MediaContent getMediaContent() {
        return null;
    }

    @Override
    public final NativeAdImageWrapper getIcon() {
        AdData.AdImage nativeAdIcon = delegate.getIcon();
        if (nativeAdIcon != null) {
            return new NativeAdImage(
                    nativeAdIcon.getDrawable(), nativeAdIcon.getUri(), nativeAdIcon.getScale());
        }
        return null;
    }

    @Override
    public final void recordImpression() {
        // An impression is recorded by calling the delegate's onPrepare.
        delegate.onPrepare();
    }

    @Override
    public final void trackView(IObjectWrapper view) {
        // The wrapper must hold a View, or the cast throws ClassCastException before the delegate
        // is reached.
        delegate.trackView((View) ObjectWrapperFactory.unwrap(view));
    }

    @Override
    public final void trackViews(IObjectWrapper containerView, IObjectWrapper clickableViews,
                                 IObjectWrapper impressionViews) {
        // Both map wrappers must hold HashMaps and the container wrapper must hold a View;
        // otherwise a cast throws ClassCastException before the delegate is called.
        HashMap mappedClickableViews = (HashMap) ObjectWrapperFactory.unwrap(clickableViews);
        HashMap mappedOverlayViews = (HashMap) ObjectWrapperFactory.unwrap(impressionViews);
        delegate.trackViews((View) ObjectWrapperFactory.unwrap(containerView),
                mappedClickableViews, mappedOverlayViews);
    }

    @Override
    public final boolean hasVideoContent() {
        return delegate.hasVideoContent();
    }

    @Override
    public final String getPrice() {
        return delegate.getPrice();
    }

    @Override
    public final IObjectWrapper getMediaView() {
        // Returns the delegate's ad-choices view, wrapped, or null when the delegate has none.
        View adChoicesView = delegate.getAdChoicesView();
        if (adChoicesView == null) {
            return null;
        }
        return ObjectWrapperFactory.wrap(adChoicesView);
    }

    @Override
    public final void untrackView(IObjectWrapper view) {
        // Has the same View precondition as trackView.
        delegate.untrackView((View) ObjectWrapperFactory.unwrap(view));
    }

    @Override
    public final boolean overridesImpressions() {
        return delegate.isOverrideImpression();
    }

    @Override
    public final String getStore() {
        return delegate.getStore();
    }

    @Override
    public final IObjectWrapper getUnderlyingObject() {
        // The delegate's extra data object is exposed here, wrapped, or null when absent.
        Object videoContent = delegate.getExtraData();
        if (videoContent == null) {
            return null;
        }
        return ObjectWrapperFactory.wrap(videoContent);
    }

    @Override
    public final String getCallToAction() {
        return delegate.getCallToAction();
    }

    @Override
    public final String getAdvertiser() {
        return delegate.getAdvertiser();
    }

    @Override
    public final String getBody() {
        return delegate.getBody();
    }
}
