/*
 * Immutable overlay settings that travel as a safe parcel. writeToParcel writes each field under a
 * numbered id inside an object header, and OverlayConfigParcelCreator reads them back by the same
 * ids into the package-private constructor, so both sides must agree on ids and types.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Parcel;
import android.os.Parcelable;

@InternalApi
public final class OverlayConfigParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<OverlayConfigParcel> CREATOR = new OverlayConfigParcelCreator();
    public final boolean fullscreen;
    public final boolean immersive;
    public final boolean allowSkip;
    public final boolean allowMute;
    public final boolean autoPlay;
    /**
     * The public constructor always passes null here; it holds a value only when rebuilt from a
     * parcel carrying field 4.
     */
    private final String streamUrl;
    public final float volume;
    public final int requestedOrientation;
    public final boolean showToolbar;

    OverlayConfigParcel(boolean allowSkip, boolean allowMute, String streamUrl, boolean autoPlay, float volume, int requestedOrientation, boolean fullscreen, boolean immersive, boolean showToolbar) {
        this.allowSkip = allowSkip;
        this.allowMute = allowMute;
        this.streamUrl = streamUrl;
        this.autoPlay = autoPlay;
        this.volume = volume;
        this.requestedOrientation = requestedOrientation;
        this.fullscreen = fullscreen;
        this.immersive = immersive;
        this.showToolbar = showToolbar;
    }

    public OverlayConfigParcel(boolean allowSkip, boolean allowMute, boolean autoPlay, float volume, int requestedOrientation, boolean fullscreen, boolean immersive, boolean showToolbar) {
        this(allowSkip, allowMute, null, autoPlay, volume, requestedOrientation, fullscreen, immersive, showToolbar);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The returned value marks where the header was written; finishObjectHeader needs it to
        // record the object's length.
        int writeCode = ParcelWriter.beginObjectHeader(parcel);
        // Ids start at 2 and each maps to one field; changing an id or its type breaks reading in
        // the creator's switch.
        ParcelWriter.writeBoolean(parcel, 2, this.allowSkip);
        ParcelWriter.writeBoolean(parcel, 3, this.allowMute);
        ParcelWriter.writeString(parcel, 4, this.streamUrl, false);
        ParcelWriter.writeBoolean(parcel, 5, this.autoPlay);
        ParcelWriter.writeFloat(parcel, 6, this.volume);
        ParcelWriter.writeInt(parcel, 7, this.requestedOrientation);
        ParcelWriter.writeBoolean(parcel, 8, this.fullscreen);
        ParcelWriter.writeBoolean(parcel, 9, this.immersive);
        ParcelWriter.writeBoolean(parcel, 10, this.showToolbar);
        ParcelWriter.finishObjectHeader(parcel, writeCode);
    }
}
