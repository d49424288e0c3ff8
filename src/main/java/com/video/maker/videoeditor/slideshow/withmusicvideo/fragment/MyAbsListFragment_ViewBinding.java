/*
 * Binds MyAbsListFragment's views Butter Knife style. The constructor fills the six view fields
 * from source: the list uses the platform id android.R.id.list and the other views use app ids. It
 * throws if any view is missing or has the wrong type. unbind clears the fields once and rejects a
 * second call.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.Utils;

public class MyAbsListFragment_ViewBinding implements Unbinder {
    private MyAbsListFragment target;

    public MyAbsListFragment_ViewBinding(MyAbsListFragment target, View source) {
        this.target = target;
        target.mEmpty = Utils.findRequiredViewAsType(source, R.id.empty_frame, "field 'mEmpty'", RelativeLayout.class);
        target.mEmptySubTitle = Utils.findRequiredViewAsType(source, R.id.empty_subtitle, "field 'mEmptySubTitle'", TextView.class);
        target.mEmptyTitle = Utils.findRequiredViewAsType(source, R.id.empty_title, "field 'mEmptyTitle'", TextView.class);
        // Typed as AbsListView so that this id can hold either a grid or a plain list, matching
        // the two layouts the fragment picks between.
        target.mListView = Utils.findRequiredViewAsType(source, android.R.id.list, "field 'mListView'", AbsListView.class);
        target.mRefreshBtn = Utils.findRequiredViewAsType(source, R.id.empty_btn_refresh, "field 'mRefreshBtn'", Button.class);
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        MyAbsListFragment target = this.target;
        // A null target means unbind already ran, so the second call throws instead of clearing
        // the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mEmpty = null;
            target.mEmptySubTitle = null;
            target.mEmptyTitle = null;
            target.mListView = null;
            target.mRefreshBtn = null;
            target.mSwipeRefreshLayout = null;
        }
    }
}
