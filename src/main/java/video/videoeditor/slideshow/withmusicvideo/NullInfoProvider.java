/*
 * InfoProvider that ignores the context and returns an already completed future holding null, so
 * callers must handle a null snapshot.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;

@SdkComponent
public final class NullInfoProvider implements InfoProvider {
    @Override
    public final ListenableFuture<InfoSnapshot> fetchInfo(final Context ctx) {
        return Futures.immediateFuture((InfoSnapshot) null);
    }
}
