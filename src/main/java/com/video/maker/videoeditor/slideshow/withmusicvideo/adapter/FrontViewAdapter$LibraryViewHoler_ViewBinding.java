/*
 * Wires a library row's views and buttons into a LibraryViewHoler. Four views are assigned to
 * holder fields, and four buttons get click listeners that call the holder's handler methods. The
 * button views are also kept here so unbind can detach their listeners. Unbind then nulls the
 * holder fields and those references, and throws if called a second time.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.adapter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FrontViewAdapter$LibraryViewHoler_ViewBinding implements Unbinder {
    /**
     * Each button view is kept only so unbind can remove the listener set on it.
     */
    private View deleteButtonView;
    private View editButtonView;
    private View playButtonView;
    private View shareButtonView;
    private FrontViewAdapter.LibraryViewHoler target;

    public FrontViewAdapter$LibraryViewHoler_ViewBinding(final FrontViewAdapter.LibraryViewHoler target2, View source) {
        this.target = target2;
        // The edit button is both a holder field and a click target, so it is looked up once and
        // then cast separately.
        View view = Utils.findRequiredView(source, R.id.btn_edit, "field 'mEditBtn' and method 'onTabEdit'");
        target2.mEditBtn = Utils.castView(view, R.id.btn_edit, "field 'mEditBtn'", ImageButton.class);
        this.editButtonView = view;
        // The debouncing listener lets a burst of quick taps reach onTabEdit once rather than
        // several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target2.onTabEdit();
            }
        });
        target2.mImageView = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'mImageView'", ImageView.class);
        target2.mTextView_FilePath = Utils.findRequiredViewAsType(source, R.id.file_path, "field 'mTextView_FilePath'", TextView.class);
        target2.mTvSize = Utils.findRequiredViewAsType(source, R.id.file_size, "field 'mTvSize'", TextView.class);
        target2.mTvTime = Utils.findRequiredViewAsType(source, R.id.file_time, "field 'mTvTime'", TextView.class);
        // Play, delete and share buttons are not stored on the holder; only their listeners
        // forward to holder methods.
        View view2 = Utils.findRequiredView(source, R.id.btn_play, "method 'onPlay'");
        this.playButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target2.onPlay();
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.btn_delete, "method 'onTabDelete'");
        this.deleteButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target2.onTabDelete();
            }
        });
        View view4 = Utils.findRequiredView(source, R.id.btn_share, "method 'onTabShare'");
        this.shareButtonView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target2.onTabShare();
            }
        });
    }

    @Override
    public void unbind() {
        FrontViewAdapter.LibraryViewHoler target2 = this.target;
        if (target2 == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling the target first makes any later unbind call throw.
        this.target = null;
        target2.mEditBtn = null;
        target2.mImageView = null;
        target2.mTextView_FilePath = null;
        target2.mTvSize = null;
        target2.mTvTime = null;
        // Removing each listener drops that anonymous listener's captured reference to the holder.
        this.editButtonView.setOnClickListener(null);
        this.editButtonView = null;
        this.playButtonView.setOnClickListener(null);
        this.playButtonView = null;
        this.deleteButtonView.setOnClickListener(null);
        this.deleteButtonView = null;
        this.shareButtonView.setOnClickListener(null);
        this.shareButtonView = null;
    }
}
