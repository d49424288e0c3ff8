/*
 * Binds SavFragment's circular progress bar from its layout. The constructor stores it in
 * mProgressbar, and unbind nulls it again, throwing if called twice.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.Utils;

public class SavFragment_ViewBinding implements Unbinder {
  private SavFragment target;

  public SavFragment_ViewBinding(SavFragment target, View source) {
    this.target = target;

    // Throws if progressbar is missing or is not a CircleProgress.
    target.mProgressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressbar'", CircleProgress.class);
  }

  @Override
  public void unbind() {
    SavFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressbar = null;
  }
}
