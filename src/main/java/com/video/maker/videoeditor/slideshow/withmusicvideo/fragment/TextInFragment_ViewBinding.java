/*
 * Generated ButterKnife binding that assigns the text fragment's EditText from the et_letter view
 * and clears it on unbind.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.Utils;

public class TextInFragment_ViewBinding implements Unbinder {
    private TextInFragment target;

    public TextInFragment_ViewBinding(TextInFragment target, View source) {
        this.target = target;
        // A missing et_letter view makes this required lookup throw, so the layout must contain
        // it.
        target.mEditText = Utils.findRequiredViewAsType(source, R.id.et_letter, "field 'mEditText'", EditText.class);
    }

    @Override
    public void unbind() {
        TextInFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mEditText = null;
    }
}
