/*
 * Contract for creating a ViewContainer inside a parent ViewGroup and for setting a ViewGroup's
 * visibility.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.view.ViewGroup;

interface ViewAdapter {
    ViewContainer createView(ViewGroup parent);

    void setViewVisibility(ViewGroup param, boolean visible);
}
