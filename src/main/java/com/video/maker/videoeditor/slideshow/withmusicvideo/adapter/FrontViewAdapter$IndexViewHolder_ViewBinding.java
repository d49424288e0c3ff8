/*
 * Looks up the index row's title TextView by id and stores it in an IndexViewHolder. Unbind nulls
 * that field and the stored target, so it can run only once before throwing.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.Utils;

public class FrontViewAdapter$IndexViewHolder_ViewBinding implements Unbinder {
    private FrontViewAdapter.IndexViewHolder target;

    public FrontViewAdapter$IndexViewHolder_ViewBinding(FrontViewAdapter.IndexViewHolder target2, View source) {
        this.target = target2;
        // The lookup searches within the given row view, so the layout passed in must contain
        // index_title.
        target2.mTvTitle = Utils.findRequiredViewAsType(source, R.id.index_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        FrontViewAdapter.IndexViewHolder target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target2.mTvTitle = null;
    }
}
