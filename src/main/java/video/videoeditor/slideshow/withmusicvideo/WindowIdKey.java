package video.videoeditor.slideshow.withmusicvideo;

import android.view.View;
import android.view.WindowId;

/**
 * A {@link WindowId} can be distinguished from another by using an instance
 * of this class as a key.
 */
class WindowIdKey implements Marker {
    private final WindowId windowId;

    /**
     * Constructs a key for the specified window.  Use {@link #equals}
     * to test if two keys are equivalent.
     *
     * @param view The window whose ID may be compared to another.
     */
    WindowIdKey(View view) {
        // The id is captured once, so the key does not follow the view if it later moves to
        // another window.
        this.windowId = view.getWindowId();
    }

    /**
     * Keys made from different views in the same window compare equal. hashCode() uses the same id
     * to stay consistent.
     */
    @Override
    public boolean equals(Object anotherObject) {
        // equal if they're both WindowIdKeys and they refer to the same
        // window id
        return (anotherObject instanceof WindowIdKey)
                && ((WindowIdKey) anotherObject).windowId.equals(windowId);
    }

    @Override
    public int hashCode() {
        return windowId.hashCode();
    }
}
