/*
 * Routes clicks on SavFailFragment's report and home buttons to OnReport and OnHome. The fragment
 * stores no view fields, so only listeners are set. unbind removes them and throws if called a
 * second time.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.view.View;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SavFailFragment_ViewBinding implements Unbinder {
  private SavFailFragment target;

  private View reportBtnView;

  private View homeBtnView;

  public SavFailFragment_ViewBinding(final SavFailFragment target, View source) {
    this.target = target;

    View view;
    // Only a click handler is bound here; no field receives the view. A missing id makes
    // findRequiredView throw.
    view = Utils.findRequiredView(source, R.id.btn_report, "method 'OnReport'");
    reportBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_home, "method 'OnHome'");
    homeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnHome();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled after the check, so a repeated unbind fails instead of clearing the
    // listeners twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    reportBtnView.setOnClickListener(null);
    reportBtnView = null;
    homeBtnView.setOnClickListener(null);
    homeBtnView = null;
  }
}
