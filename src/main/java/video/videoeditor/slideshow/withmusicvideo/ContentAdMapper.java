/*
 * Extends the base ad mapper with the fields of a content-style ad: headline, body, images, logo,
 * call to action and advertiser. It mirrors the app-install mapper, but has a logo where that one
 * has an icon, and it has no price or store. Fields are plain slots behind final accessors, so
 * subclasses cannot change how they are stored.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.List;

public class ContentAdMapper extends AdMapper {
    private String headline;
    private List<AdData.AdImage> images;
    private String body;
    private AdData.AdImage logo;
    private String callToAction;
    private String advertiser;

    /**
     * Leaves every field null; the base constructor still creates the extras bundle.
     */
    public ContentAdMapper() {
    }

    public final String getHeadline() {
        return headline;
    }

    public final List<AdData.AdImage> getImages() {
        return images;
    }

    public final AdData.AdImage getLogo() {
        return logo;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
    }

    public final void setImages(List<AdData.AdImage> images) {
        this.images = images;
    }

    public final void setLogo(AdData.AdImage logo) {
        this.logo = logo;
    }

    public final String getBody() {
        return body;
    }

    public final void setBody(String body) {
        this.body = body;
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
}
