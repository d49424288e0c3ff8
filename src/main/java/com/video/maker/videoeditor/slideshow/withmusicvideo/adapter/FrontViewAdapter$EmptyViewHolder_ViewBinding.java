/*
 * Binds the empty-state row's title and subtitle TextViews into an EmptyViewHolder by id, and
 * unbind releases them again. The binding keeps the holder as its target until unbind runs.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.Utils;

public class FrontViewAdapter$EmptyViewHolder_ViewBinding implements Unbinder {
    private FrontViewAdapter.EmptyViewHolder target;

    public FrontViewAdapter$EmptyViewHolder_ViewBinding(FrontViewAdapter.EmptyViewHolder target2, View source) {
        this.target = target2;
        target2.mTvSubTitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'mTvSubTitle'", TextView.class);
        target2.mTvTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FrontViewAdapter.EmptyViewHolder target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target before the fields makes a second unbind call fail at the null check
        // instead of silently running again.
        this.target = null;
        target2.mTvSubTitle = null;
        target2.mTvTitle = null;
    }
}
