/*
 * Holds a snapshot of an ad request in final fields and writes it into an Android Parcel through
 * ParcelWriter. Values arrive through the 18-argument constructor, for example from
 * AdRequestBuilder.build(). withMediationExtras() derives a copy whose extras come from a bundle
 * nested in mediationExtras. equals and hashCode cover the same 18 fields, so equal parcels hash
 * alike, and writeToParcel writes those fields under ids 1 to 18 in declaration order.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.location.Location;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@AdsApi
public final class AdRequestParcel2 extends AbstractSafeParcelable {
  /**
   * Android's Parcelable contract looks this public static field up by the name CREATOR when
   * unparceling, so it has to keep that name.
   */
  public static final Parcelable.Creator<AdRequestParcel2> CREATOR = new AdRequestParcel2Creator();

  /**
   * The fields are final, but Bundle and List values are mutable objects, so finality only fixes
   * which objects are held, not their contents.
   */
  public final int versionCode;
  public final long timestamp;
  public final Bundle extras;
  public final int adType;
  public final List<String> keywords;
  public final boolean testMode;
  public final int orientation;
  public final boolean forceDisplay;
  public final String contentUrl;
  public final AdRequestInfo adRequestInfo;
  public final Location location;
  public final String adUnitId;
  public final Bundle mediationExtras;
  public final Bundle networkExtras;
  public final List<String> testDeviceIds;
  public final String publisherId;
  public final String tag;
  public final boolean useSecureConnection;

  public AdRequestParcel2(
      final int versionCode,
      final long timestamp,
      final Bundle extras,
      final int adType,
      final List<String> keywords,
      final boolean testMode,
      final int orientation,
      final boolean forceDisplay,
      final String contentUrl,
      final AdRequestInfo adRequestInfo,
      final Location location,
      final String adUnitId,
      final Bundle mediationExtras,
      final Bundle networkExtras,
      final List<String> testDeviceIds,
      final String publisherId,
      final String tag,
      final boolean useSecureConnection) {
    // Only extras and mediationExtras are swapped for a fresh Bundle when null, so those two are
    // never null afterwards. networkExtras, both lists and every string are stored exactly as
    // given, null included.
    this.versionCode = versionCode;
    this.timestamp = timestamp;
    this.extras = extras == null ? new Bundle() : extras;
    this.adType = adType;
    this.keywords = keywords;
    this.testMode = testMode;
    this.orientation = orientation;
    this.forceDisplay = forceDisplay;
    this.contentUrl = contentUrl;
    this.adRequestInfo = adRequestInfo;
    this.location = location;
    this.adUnitId = adUnitId;
    this.mediationExtras = mediationExtras == null ? new Bundle() : mediationExtras;
    this.networkExtras = networkExtras;
    this.testDeviceIds = testDeviceIds;
    this.publisherId = publisherId;
    this.tag = tag;
    this.useSecureConnection = useSecureConnection;
  }

  /**
   * Looks up the bundle stored under the adapter key in mediationExtras and uses it as the copy's
   * extras. When no bundle is stored there, this parcel's own extras are first put under that key.
   * That mutates this instance's mediationExtras Bundle in place, and the copy shares the same
   * Bundle, so both then hold the entry. Every other field passes through unchanged.
   */
  public final AdRequestParcel2 withMediationExtras() {
    Bundle extras = this.mediationExtras.getBundle("com.google.ads.mediation.admob.AdMobAdapter");
    if (extras == null) {
      extras = this.extras;
      this.mediationExtras.putBundle("com.google.ads.mediation.admob.AdMobAdapter", this.extras);
    }
    return new AdRequestParcel2(
        versionCode,
        timestamp,
        extras,
        adType,
        keywords,
        testMode,
        orientation,
        forceDisplay,
        contentUrl,
        adRequestInfo,
        location,
        adUnitId,
        mediationExtras,
        networkExtras,
        testDeviceIds,
        publisherId,
        tag,
        useSecureConnection);
  }

  @Override
  public final boolean equals(final Object o) {
    if (!(o instanceof AdRequestParcel2)) {
      return false;
    }
    final AdRequestParcel2 other = (AdRequestParcel2) o;
    // Primitive fields are compared with == and reference fields through Objects.equal.
    // versionCode and useSecureConnection take part, so two parcels that differ only in version
    // code are unequal.
    return (versionCode == other.versionCode)
        && (timestamp == other.timestamp)
        && Objects.equal(extras, other.extras)
        && (adType == other.adType)
        && Objects.equal(keywords, other.keywords)
        && (testMode == other.testMode)
        && (orientation == other.orientation)
        && (forceDisplay == other.forceDisplay)
        && Objects.equal(contentUrl, other.contentUrl)
        && Objects.equal(adRequestInfo, other.adRequestInfo)
        && Objects.equal(location, other.location)
        && Objects.equal(adUnitId, other.adUnitId)
        && Objects.equal(mediationExtras, other.mediationExtras)
        && Objects.equal(networkExtras, other.networkExtras)
        && Objects.equal(testDeviceIds, other.testDeviceIds)
        && Objects.equal(publisherId, other.publisherId)
        && Objects.equal(tag, other.tag)
        && (useSecureConnection == other.useSecureConnection);
  }

  @Override
  public final int hashCode() {
    // Hashes exactly the fields that equals compares, in the same order, which keeps the
    // equals/hashCode contract. A field added to one of the two methods has to be added to the
    // other.
    return Objects.hashCode(
        this.versionCode,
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
        this.useSecureConnection);
  }

  @Override
  public final void writeToParcel(final Parcel dest, final int flags) {
    // beginObjectHeader returns the start position that finishObjectHeader needs at the end, so
    // every field write must sit between these two calls.
    final int start = ParcelWriter.beginObjectHeader(dest);
    // Field ids run from 1 to 18 in declaration order, so renumbering or reordering these writes
    // changes the written layout.
    ParcelWriter.writeInt(dest, 1, versionCode);
    ParcelWriter.writeLong(dest, 2, timestamp);
    ParcelWriter.writeBundle(dest, 3, extras, false);
    ParcelWriter.writeInt(dest, 4, adType);
    ParcelWriter.writeStringList(dest, 5, keywords, false);
    ParcelWriter.writeBoolean(dest, 6, testMode);
    ParcelWriter.writeInt(dest, 7, orientation);
    ParcelWriter.writeBoolean(dest, 8, forceDisplay);
    ParcelWriter.writeString(dest, 9, contentUrl, false);
    ParcelWriter.writeParcelable(dest, 10, adRequestInfo, flags, false);
    ParcelWriter.writeParcelable(dest, 11, location, flags, false);
    ParcelWriter.writeString(dest, 12, adUnitId, false);
    ParcelWriter.writeBundle(dest, 13, mediationExtras, false);
    ParcelWriter.writeBundle(dest, 14, networkExtras, false);
    ParcelWriter.writeStringList(dest, 15, testDeviceIds, false);
    ParcelWriter.writeString(dest, 16, publisherId, false);
    ParcelWriter.writeString(dest, 17, tag, false);
    ParcelWriter.writeBoolean(dest, 18, useSecureConnection);
    ParcelWriter.finishObjectHeader(dest, start);
  }
}
