/*
 * Connects PhtOrderFragment's two buttons to its layout. The constructor looks up add_btn and
 * scale_btn in the given view, stores them in the fragment's fields and routes their clicks to
 * onAdd and onScale. unbind reverses all of this. ButterKnife.bind(this, v) in the fragment
 * constructs this object and returns it as the Unbinder.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PhtOrderFragment_ViewBinding implements Unbinder {
  private PhtOrderFragment target;

  private View addBtnView;

  private View scaleBtnView;

  public PhtOrderFragment_ViewBinding(final PhtOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error. castView then checks that the view is a Button.
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'mAddBtn' and method 'onAdd'");
    target.mAddBtn = Utils.castView(view, R.id.add_btn, "field 'mAddBtn'", Button.class);
    addBtnView = view;
    // The debouncing listener ignores a click that arrives before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.scale_btn, "field 'mScaleBtn' and method 'onScale'");
    target.mScaleBtn = Utils.castView(view, R.id.scale_btn, "field 'mScaleBtn'", Button.class);
    scaleBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onScale();
      }
    });
  }

  @Override
  public void unbind() {
    PhtOrderFragment target = this.target;
    // A second unbind throws. target is nulled first so that this check holds next time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddBtn = null;
    target.mScaleBtn = null;

    // Removing the listeners stops the buttons from reaching the fragment after unbinding.
    addBtnView.setOnClickListener(null);
    addBtnView = null;
    scaleBtnView.setOnClickListener(null);
    scaleBtnView = null;
  }
}
