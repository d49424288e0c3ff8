/*
 * Collects ad request settings in mutable fields and turns them into an AdRequestParcel2 through
 * build(). A builder starts either from defaults or from an existing parcel, whose values it takes
 * over field by field. The defaults are -1 for timestamp, ad type and orientation, empty Bundles
 * and lists, false flags and null elsewhere. setLocation returns the builder so that calls can be
 * chained before build().
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.location.Location;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@AdsApi
public final class AdRequestBuilder {
    private long timestamp = -1L;
    private Bundle extras = new Bundle();
    private int adType = -1;
    private List<String> keywords = new ArrayList<>();
    private boolean testMode = false;
    private int orientation = -1;
    private boolean forceDisplay = false;
    private String contentUrl = null;
    private AdRequestInfo adRequestInfo = null;
    private Location location = null;
    private String adUnitId = null;
    private Bundle mediationExtras = new Bundle();
    private Bundle networkExtras = new Bundle();
    private List<String> testDeviceIds = new ArrayList<>();
    private String publisherId = null;
    private String tag = null;
    private boolean useSecureConnection = false;

    public AdRequestBuilder() {
    }

    /**
     * Takes over the parcel's Bundle and List references rather than copying them, so later
     * changes to those objects show up both in the source parcel and in anything built here. The
     * source's versionCode and useSecureConnection are not taken over.
     */
    public AdRequestBuilder(final AdRequestParcel2 adRequest) {
        this.timestamp = adRequest.timestamp;
        this.extras = adRequest.extras;
        this.adType = adRequest.adType;
        this.keywords = adRequest.keywords;
        this.testMode = adRequest.testMode;
        this.orientation = adRequest.orientation;
        this.forceDisplay = adRequest.forceDisplay;
        this.contentUrl = adRequest.contentUrl;
        this.adRequestInfo = adRequest.adRequestInfo;
        this.location = adRequest.location;
        this.adUnitId = adRequest.adUnitId;
        this.mediationExtras = adRequest.mediationExtras;
        this.networkExtras = adRequest.networkExtras;
        this.publisherId = adRequest.publisherId;
        this.testDeviceIds = adRequest.testDeviceIds;
        this.tag = adRequest.tag;
    }

    public final AdRequestParcel2 build() {
        // The first argument is always 7 and fills versionCode, and the last is always false and
        // fills useSecureConnection. A built parcel therefore never carries the source parcel's
        // values for either field, nor this builder's own useSecureConnection field.
        return new AdRequestParcel2(
            7,
            this.timestamp,
            this.extras,
            this.adType,
            this.keywords,
            this.testMode,
            this.orientation,
            this.forceDisplay,
            this.contentUrl,
            this.adRequestInfo,
            this.location,
            this.adUnitId,
            this.mediationExtras,
            this.networkExtras,
            this.testDeviceIds,
            this.publisherId,
            this.tag,
            false);
    }

    // The given location is ignored; the request never carries one.
    public final AdRequestBuilder setLocation(final Location location) {
        this.location = null;
        return this;
    }
}
