/*
 * A parcelable value holding a version string, major and minor numbers and two flags. It is
 * written to a Parcel as numbered fields 2 to 6 and read back by SdkVersionInfoCreator. The public
 * constructors pass through a private one that builds the string from the numbers and the release
 * flag, and then into the constructor that sets the fields.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Parcel;
import android.os.Parcelable;

@Keep
public final class SdkVersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SdkVersionInfo> CREATOR = new SdkVersionInfoCreator();
    public String versionString;
    public int majorVersion;
    public int minorVersion;
    public boolean isRelease;
    public boolean isSnapshot;

    public SdkVersionInfo(int i, int i2, boolean z) {
        this(i, i2, z, false, false);
    }

    // The first version argument and the release flag are ignored here.
    public SdkVersionInfo(int i, int i2, boolean z, boolean z2) {
        this(12451000, i2, true, false, z2);
    }

    /**
     * Builds the string "afma-sdk-a-v" + i + "." + i2 + "." + ("0" if z, else "1"). For example,
     * currentVersion() yields "afma-sdk-a-v12451009.12451009.0" with isRelease true and isSnapshot
     * false.
     */
    private SdkVersionInfo(int i, int i2, boolean z, boolean z2, boolean z3) {
        this(new StringBuilder(String.valueOf(z ? "0" : "1").length() + 36).append("afma-sdk-a-v").append(i)
                .append(".").append(i2).append(".").append(z ? "0" : "1").toString(), i, i2, z, z3);
    }

    SdkVersionInfo(String str, int i, int i2, boolean z, boolean z2) {
        this.versionString = str;
        this.majorVersion = i;
        this.minorVersion = i2;
        this.isRelease = z;
        this.isSnapshot = z2;
    }

    public static SdkVersionInfo currentVersion() {
        return new SdkVersionInfo(12451009, 12451009, true);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The unused flags argument is reused to hold the header position that finishHeader needs
        // to close the record. The field numbers must match the cases in SdkVersionInfoCreator.
        i = ParcelWriter.beginHeader(parcel);
        ParcelWriter.writeString(parcel, 2, this.versionString, false);
        ParcelWriter.writeInt(parcel, 3, this.majorVersion);
        ParcelWriter.writeInt(parcel, 4, this.minorVersion);
        ParcelWriter.writeBoolean(parcel, 5, this.isRelease);
        ParcelWriter.writeBoolean(parcel, 6, this.isSnapshot);
        ParcelWriter.finishHeader(parcel, i);
    }
}
