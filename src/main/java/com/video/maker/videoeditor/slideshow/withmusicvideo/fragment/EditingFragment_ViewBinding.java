/*
 * Binds EditingFragment's views Butter Knife style. The constructor finds each required view in
 * the inflated source, stores it in the fragment's fields and attaches two debounced click
 * listeners that forward to onPlay and onSlidePre. unbind reverses this exactly once: it nulls the
 * fields and detaches both listeners, and a second call throws.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.MyPhotoSlideView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class EditingFragment_ViewBinding implements Unbinder {
    private EditingFragment target;
    /**
     * These untyped view references are kept apart from the fragment's fields because unbind nulls
     * those fields before it detaches the click listeners.
     */
    private View preButtonView;
    private View playButtonView;

    public EditingFragment_ViewBinding(EditingFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is missing from source or the view is not of the
        // given class; the quoted text names the field in that error message.
        target.mGlSlideView = Utils.findRequiredViewAsType(source, R.id.textureview, "field 'mGlSlideView'", MyPhotoSlideView.class);
        target.mMenuFrame = Utils.findRequiredViewAsType(source, R.id.menu_frame, "field 'mMenuFrame'", FrameLayout.class);
        target.mMenuFullFrame = Utils.findRequiredViewAsType(source, R.id.menu_full_frame, "field 'mMenuFullFrame'", FrameLayout.class);
        target.mMenuTimeLineFrame = Utils.findRequiredViewAsType(source, R.id.timeline_frame, "field 'mMenuTimeLineFrame'", FrameLayout.class);
        target.mSlideControl = Utils.findRequiredViewAsType(source, R.id.slide_control, "field 'mSlideControl'", ViewGroup.class);
        target.mSlideFrame = Utils.findRequiredViewAsType(source, R.id.slide_frame, "field 'mSlideFrame'", FrameLayout.class);
        // The play button is looked up untyped first so that one view can be both cast into the
        // field and given a click listener; the description names both bindings for error
        // messages.
        View view2 = Utils.findRequiredView(source, R.id.slide_play, "field 'mSlidePlayBtn' and method 'onPlay'");
        target.mSlidePlayBtn = Utils.castView(view2, R.id.slide_play, "field 'mSlidePlayBtn'", ImageButton.class);
        playButtonView = view2;
        // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a
        // fast double tap runs onPlay only once.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onPlay();
            }
        });
        View view1 = Utils.findRequiredView(source, R.id.slide_pre, "field 'mSlidePreBtn' and method 'onSlidePre'");
        target.mSlidePreBtn = Utils.castView(view1, R.id.slide_pre, "field 'mSlidePreBtn'", ImageButton.class);
        preButtonView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSlidePre();
            }
        });
        target.mSlideProgress = Utils.findRequiredViewAsType(source, R.id.slide_progress, "field 'mSlideProgress'", ProgressBar.class);
        target.mTvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'mTvMax'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
    }

    @Override
    public void unbind() {
        EditingFragment target = this.target;
        // A null target marks the binding as already unbound, and a second unbind is reported as
        // an error instead of being ignored.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first so that any later unbind call fails the check above.
            this.target = null;
            target.mGlSlideView = null;
            target.mMenuFrame = null;
            target.mMenuFullFrame = null;
            target.mMenuTimeLineFrame = null;
            target.mSlideControl = null;
            target.mSlideFrame = null;
            target.mSlidePlayBtn = null;
            target.mSlidePreBtn = null;
            target.mSlideProgress = null;
            target.mTvMax = null;
            target.mTvProgress = null;
            // Removing the listeners drops the anonymous classes' hold on the fragment, so the
            // views no longer keep it reachable through them.
            playButtonView.setOnClickListener(null);
            playButtonView = null;
            preButtonView.setOnClickListener(null);
            preButtonView = null;
        }
    }
}
