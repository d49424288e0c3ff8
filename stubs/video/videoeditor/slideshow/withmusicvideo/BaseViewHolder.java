// Stand-in for a support-library piece: the view-group overlay holder that NativeViewHolder extends
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

class BaseViewHolder {
    static final class Container extends FrameLayout {
        Container(Context context) { super(context); }
        void attachView(View view) { addView(view); }
        void detachView(View view) { removeView(view); }
    }
    final Container container;
    BaseViewHolder(Context context, ViewGroup host, View reference) { container = new Container(context); }
    static BaseViewHolder findHolder(ViewGroup group) { return null; }
    public void attachView(View view) { container.attachView(view); }
    public void detachView(View view) { container.detachView(view); }
    public void addView(View view) { attachView(view); }
    public void removeView(View view) { detachView(view); }
    public void addDrawable(Drawable drawable) { container.getOverlay().add(drawable); }
    public void removeDrawable(Drawable drawable) { container.getOverlay().remove(drawable); }
}
