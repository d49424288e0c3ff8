/*
 * Generated ButterKnife binding that wires the save-success fragment's thumbnail, file path, size
 * and time labels and play button into its fields, and routes clicks on the play, share and home
 * buttons to its OnPlay, OnShare and OnHome methods. The constructor does all lookups against the
 * inflated view, and unbind reverses every assignment so the fragment holds no views after its
 * view is destroyed.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SavSuccessFragment_ViewBinding implements Unbinder {
    private SavSuccessFragment target;
    /**
     * Each clickable view is kept here so unbind can detach its listener. The fragment itself
     * holds no field for the share or home buttons.
     */
    private View view0;
    private View view1;
    private View view2;

    public SavSuccessFragment_ViewBinding(final SavSuccessFragment target, View source) {
        this.target = target;
        target.mImageView = Utils.findRequiredViewAsType(source, R.id.thumnail_image, "field 'mImageView'", ImageView.class);
        // One required lookup serves both the mPlayBtn field and the OnPlay click, so a missing
        // btn_play fails once, naming both uses.
        View view = Utils.findRequiredView(source, R.id.btn_play, "field 'mPlayBtn' and method 'OnPlay'");
        target.mPlayBtn = Utils.castView(view, R.id.btn_play, "field 'mPlayBtn'", ImageButton.class);
        this.view0 = view;
        // The debouncing listener drops a repeat click that arrives before it re-enables itself,
        // so a quick double tap triggers OnPlay once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnPlay();
            }
        });
        target.mTextViewPath = Utils.findRequiredViewAsType(source, R.id.file_path, "field 'mTextViewPath'", TextView.class);
        target.mTextViewSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTextViewSize'", TextView.class);
        target.mTextViewTime = Utils.findRequiredViewAsType(source, R.id.file_time, "field 'mTextViewTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'OnShare'");
        this.view1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnShare();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_home, "method 'OnHome'");
        this.view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnHome();
            }
        });
    }

    @Override
    public void unbind() {
        SavSuccessFragment target = this.target;
        // Calling unbind a second time throws here instead of clearing fields on a target it no
        // longer tracks.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mImageView = null;
        target.mPlayBtn = null;
        target.mTextViewPath = null;
        target.mTextViewSize = null;
        target.mTextViewTime = null;
        this.view0.setOnClickListener(null);
        this.view0 = null;
        this.view1.setOnClickListener(null);
        this.view1 = null;
        this.view2.setOnClickListener(null);
        this.view2 = null;
    }
}
