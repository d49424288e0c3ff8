/*
 * Parcelable major.minor.micro version triple that travels over binder and prints as dotted text.
 * writeToParcel stores the three numbers as fields 1, 2 and 3 inside a header, and
 * VersionInfoCreator reads those same ids back.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Parcel;
import android.os.Parcelable;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
@Keep
public final class VersionInfo extends AbstractSafeParcelable {
    public static final Parcelable.Creator<VersionInfo> CREATOR = new VersionInfoCreator();
    private final int major;
    private final int minor;
    private final int micro;

    VersionInfo(int major, int minor, int micro) {
        this.major = major;
        this.minor = minor;
        this.micro = micro;
    }

    public static VersionInfo fromSdkVersion(VersionData sdkVersion) {
        // Copies the three numbers from a VersionData unchanged.
        return new VersionInfo(sdkVersion.major, sdkVersion.minor, sdkVersion.micro);
    }

    @Override
    public final String toString() {
        int major = this.major;
        int minor = this.minor;
        int micro = this.micro;
        StringBuilder str = new StringBuilder(35);
        // Example: major 20, minor 1, micro 0 gives "20.1.0"; a negative part prints with its
        // minus sign.
        str.append(major);
        str.append(".");
        str.append(minor);
        str.append(".");
        str.append(micro);
        return str.toString();
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int start = ParcelWriter.beginHeader(dest);
        // Field ids 1 to 3 must match the cases in VersionInfoCreator, or values land in the wrong
        // part.
        ParcelWriter.writeInt(dest, 1, this.major);
        ParcelWriter.writeInt(dest, 2, this.minor);
        ParcelWriter.writeInt(dest, 3, this.micro);
        // Closes the header opened at start, so beginHeader and finishHeader must bracket every
        // field write.
        ParcelWriter.finishHeader(dest, start);
    }
}
