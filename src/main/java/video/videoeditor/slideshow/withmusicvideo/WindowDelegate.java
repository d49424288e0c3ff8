/*
 * Extends the app's delegate base so that the window callback it wraps reports keyboard shortcuts
 * from the support options menu rather than from the platform menu.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.support.v7.app.AppCompatCallback;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.support.v7.view.WindowCallbackWrapper;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.Window;

import java.util.List;

public class WindowDelegate extends DelegateBase {

    public WindowDelegate(Context context, Window window, AppCompatCallback callback) {
        super(context, window, callback);
    }

    @Override
    Window.Callback wrapCallback(Window.Callback callback) {
        // Every callback passed in is wrapped in ShortcutWindowCallback, which forwards all other
        // calls unchanged.
        return new ShortcutWindowCallback(callback);
    }

    /**
     * Enhances a standard {@link android.view.Window.Callback} to use our support Menu objects for
     * key shortcuts.
     */
    class ShortcutWindowCallback extends WindowCallbackWrapper {

        ShortcutWindowCallback(Window.Callback wrapped) {
            super(wrapped);
        }

        @Override
        public void onProvideKeyboardShortcuts(
                List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
            // Looks up the options panel state for this delegate.
            final AppCompatDelegateImplV9.PanelFeatureState st = getPanelState(Window.FEATURE_OPTIONS_PANEL, true);
            // When that panel has a support menu, its items are the ones reported as shortcuts.
            // Otherwise the menu supplied by the framework is used as given.
            if (st != null && st.menu != null) {
                super.onProvideKeyboardShortcuts(data, st.menu, deviceId);
            } else {
                super.onProvideKeyboardShortcuts(data, menu, deviceId);
            }
        }

    }

}
