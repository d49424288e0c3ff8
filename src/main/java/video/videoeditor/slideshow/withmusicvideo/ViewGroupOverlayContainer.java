/*
 * Adds and removes views and drawables on a ViewGroup's overlay, which draws them above the
 * group's children without taking part in layout.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

class ViewGroupOverlayContainer implements ViewContainer {
    private final ViewGroupOverlay overlay;

    ViewGroupOverlayContainer(ViewGroup host) {
        // Fetched once; the overlay belongs to the host, so every call writes through to it.
        this.overlay = host.getOverlay();
    }

    @Override
    public void addDrawable(Drawable drawable) {
        this.overlay.add(drawable);
    }

    @Override
    public void addView(View view) {
        this.overlay.add(view);
    }

    @Override
    public void removeDrawable(Drawable drawable) {
        this.overlay.remove(drawable);
    }

    @Override
    public void removeView(View view) {
        this.overlay.remove(view);
    }
}
