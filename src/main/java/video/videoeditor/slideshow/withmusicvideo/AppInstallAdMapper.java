/*
 * Extends the base ad mapper with the text, image and store fields of an app-install style ad.
 * Each field is a plain slot: a setter stores the given value and a getter returns it, with no
 * validation or copying. So the list passed to setImages is the same list that getImages returns.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.util.List;

public class AppInstallAdMapper extends AdMapper {

    private String headline;
    private List<AdData.AdImage> images;
    private String body;
    private AdData.AdImage icon;
    private String callToAction;
    private String store;
    /**
     * Primitive double, so it reads 0.0 until setPrice is called; unlike the String fields, it
     * cannot be null to mark a missing price.
     */
    private double price;
    private String advertiser;

    public AppInstallAdMapper() {}

    public final double getPrice() {
        return price;
    }

    public final String getStore() {
        return store;
    }

    public final List<AdData.AdImage> getImages() {
        return images;
    }

    public final AdData.AdImage getIcon() {
        return icon;
    }

    public final void setPrice(double price) {
        this.price = price;
    }

    public final void setStore(String store) {
        this.store = store;
    }

    public final void setImages(List<AdData.AdImage> images) {
        this.images = images;
    }

    public final void setIcon(AdData.AdImage icon) {
        this.icon = icon;
    }

    public final String getHeadline() {
        return headline;
    }

    public final void setHeadline(String headline) {
        this.headline = headline;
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
