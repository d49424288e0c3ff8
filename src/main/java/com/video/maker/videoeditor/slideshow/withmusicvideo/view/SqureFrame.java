package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The frame's height always equals its width because the width spec is passed for both sides, and
 * the parent's height spec is ignored.
 */
public class SqureFrame extends FrameLayout
{
  public SqureFrame(Context context)
  {
    super(context);
  }

  public SqureFrame(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  public SqureFrame(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }

  // the width spec is used for both sides to keep the frame square
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    super.onMeasure(widthMeasureSpec, widthMeasureSpec);
  }
}
