/*
 * Ignores successful results and forwards any failure to the error reporter from AdSettings,
 * tagged with the string given at construction.
 */
package video.videoeditor.slideshow.withmusicvideo;

import javax.annotation.Nullable;

final class FailureLogCallback implements FutureCallback {
    private final String tag;

    FailureLogCallback(String str) {
        this.tag = str;
    }

    @Override
    public final void onSuccess(@Nullable Object obj) {
    }

    @Override
    public final void onFailure(Throwable th) {
        AdSettings.getErrorReporter().reportException(th, this.tag);
    }
}
