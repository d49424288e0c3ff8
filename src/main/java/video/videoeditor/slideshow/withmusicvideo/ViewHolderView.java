/*
 * Contract for an object that exposes a View, reports whether it is ready, and returns itself as
 * this type.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.view.View;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface ViewHolderView {

    boolean isReady();

    ViewHolderView self();

    View getView();
}
