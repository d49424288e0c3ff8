/*
 * Binds the views of FontAdapter.ViewHolder. The constructor looks up four views by id into the
 * holder's fields and wires a click on the font image to onItemSelected through a debouncing
 * listener. unbind clears those fields and the listener, and throws if it is called a second time.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FontAdapter$ViewHolder_ViewBinding implements Unbinder {
    private FontAdapter.ViewHolder target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View fontClickView;

    public FontAdapter$ViewHolder_ViewBinding(final FontAdapter.ViewHolder target, View source) {
        this.target = target;

        target.mBlurView = Utils.findRequiredView(source, R.id.view_blur, "field 'mBlurView'");
        target.mDownloadText = Utils.findRequiredViewAsType(source, R.id.tv_download, "field 'mDownloadText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.imageview, "field 'mFontView' and method 'onItemSelected'");
        target.mFontView = Utils.castView(view, R.id.imageview, "field 'mFontView'", ImageView.class);
        fontClickView = view;
        // The debouncing listener ignores a repeat click that arrives before the first one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onItemSelected();
            }
        });
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_check, "field 'mImageView'", ImageView.class);
    }

    @Override
    public void unbind() {
        FontAdapter.ViewHolder target = this.target;
        // A cleared target marks an earlier unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBlurView = null;
        target.mDownloadText = null;
        target.mFontView = null;
        target.mImageView = null;

        fontClickView.setOnClickListener(null);
        fontClickView = null;

        this.target = null;
    }
}
