/*
 * Generated ButterKnife binding that assigns the sticker fragment's grid view and list view on
 * construction and nulls both on unbind.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.Utils;

public class StickFragment_ViewBinding implements Unbinder {
    private StickFragment target;

    public StickFragment_ViewBinding(StickFragment target, View source) {
        this.target = target;
        target.mGridView = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'mGridView'", GridView.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ListView.class);
    }

    @Override
    public void unbind() {
        StickFragment target = this.target;
        // A second unbind throws instead of silently doing nothing, since the target reference was
        // cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mGridView = null;
        target.mListView = null;
    }
}
