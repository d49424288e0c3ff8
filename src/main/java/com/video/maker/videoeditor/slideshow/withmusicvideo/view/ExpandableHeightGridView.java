/*
 * A GridView that, while expanded, measures itself tall enough to show all of its rows at once and
 * stores that height in its layout params; with expanded set false it measures like a plain
 * GridView.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView
{
  /**
   * Starts true, so a new grid grows to its full height unless setExpanded(false) is called.
   */
  boolean expanded = true;

  public ExpandableHeightGridView(Context context) {
    super(context);
  }

  public ExpandableHeightGridView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public ExpandableHeightGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public boolean isExpanded() {
    return this.expanded;
  }

  @Override
  public void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    if (isExpanded()) {
      // measure with the largest AT_MOST height so every row is laid out
      super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(16777215, Integer.MIN_VALUE));

      ViewGroup.LayoutParams params = getLayoutParams();
      // Writing the measured height back into the layout params makes later layout passes keep the
      // full height.
      params.height = getMeasuredHeight();
    } else {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }
  public void setExpanded(boolean expanded) {
    this.expanded = expanded;
  }
}
