/*
 * Binds MusFragment's views Butter Knife style. The constructor copies its four required views
 * from source into the fragment's fields and throws if a view is missing or of the wrong type.
 * unbind nulls those fields once, and a second call throws.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.ExpandableHeightGridView;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.MusicBoxView;

import butterknife.internal.Utils;

public class MusFragment_ViewBinding implements Unbinder {
    private MusFragment target;

    public MusFragment_ViewBinding(MusFragment target, View source) {
        this.target = target;
        target.mGridview = Utils.findRequiredViewAsType(source, R.id.expand_gridview, "field 'mGridview'", ExpandableHeightGridView.class);
        target.mMusicBoxFMA = Utils.findRequiredViewAsType(source, R.id.musicbox_fmamusic, "field 'mMusicBoxFMA'", MusicBoxView.class);
        target.mMusicBoxMy = Utils.findRequiredViewAsType(source, R.id.musicbox_mymusic, "field 'mMusicBoxMy'", MusicBoxView.class);
        target.mMusicBoxXMAS = Utils.findRequiredViewAsType(source, R.id.musicbox_xmas, "field 'mMusicBoxXMAS'", MusicBoxView.class);
    }

    @Override
    public void unbind() {
        MusFragment target = this.target;
        // A null target means unbind already ran; this binding attaches no listeners, so only the
        // fields need clearing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mGridview = null;
            target.mMusicBoxFMA = null;
            target.mMusicBoxMy = null;
            target.mMusicBoxXMAS = null;
        }
    }
}
