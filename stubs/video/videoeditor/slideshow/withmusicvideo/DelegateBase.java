// Stand-in for a support-library piece: the appcompat delegate base that WindowDelegate extends
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.support.v7.app.AppCompatCallback;
import android.support.v7.app.AppCompatDelegateImplV9;
import android.view.Window;

class DelegateBase {
    DelegateBase(Context context, Window window, AppCompatCallback callback) {}
    Window.Callback wrapCallback(Window.Callback callback) { return callback; }
    AppCompatDelegateImplV9.PanelFeatureState getPanelState(int featureId, boolean create) { return null; }
}
