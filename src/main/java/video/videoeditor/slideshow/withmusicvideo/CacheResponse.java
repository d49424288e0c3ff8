/*
 * Carries a cache reply across processes as a single file descriptor. writeToParcel writes it as
 * field 2 of a tagged parcel, and CacheResponseCreator reads it back. Every access to the
 * descriptor is synchronized on the instance. takeInputStream transfers the descriptor to an
 * auto-closing stream, after which hasDescriptor reports false and writeToParcel passes null.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;

import java.io.InputStream;

import javax.annotation.concurrent.GuardedBy;

@Keep
public final class CacheResponse extends AbstractSafeParcelable {

    public static final Parcelable.Creator<CacheResponse> CREATOR = new CacheResponseCreator();

    @GuardedBy("this") private ParcelFileDescriptor descriptor;

    /**
     * CacheServiceConnector returns this empty form when no service is bound or the remote call
     * fails.
     */
    public CacheResponse() {
        this(null);
    }

    public CacheResponse(ParcelFileDescriptor descriptor) {
        this.descriptor = descriptor;
    }

    private final synchronized ParcelFileDescriptor getDescriptor() {
        return descriptor;
    }

    // Hands the descriptor over to the returned stream; later calls return null.
    public final synchronized InputStream takeInputStream() {
        if (descriptor == null) {
            return null;
        }
        // AutoCloseInputStream closes the descriptor when the stream is closed, so the caller of
        // this method is responsible for closing it from here on.
        ParcelFileDescriptor.AutoCloseInputStream stream = new ParcelFileDescriptor.AutoCloseInputStream(descriptor);
        descriptor = null;
        return stream;
    }

    public final synchronized boolean hasDescriptor() {
        return descriptor != null;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        int headerStart = ParcelWriter.beginObjectHeader(dest);
        // Goes through the synchronized getter, so the value read is consistent with a concurrent
        // takeInputStream.
        ParcelWriter.writeParcelable(dest, 2, getDescriptor(), flags, false);
        ParcelWriter.finishObjectHeader(dest, headerStart);
    }
}
