/*
 * A preview view that animates one sticker drawable at the canvas center, moving, scaling or
 * fading it back and forth according to the effect type, and schedules its own redraw after each
 * frame. setSticker swaps in the sticker's drawable, and the sticker's duration sets the cycle
 * length; without a sticker, a built-in drawable loops every 600 ms.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import video.videoeditor.slideshow.withmusicvideo.Sticker;

public class StickersEffect extends View
{
  private int effectType;
  private long startTime;
  private Rect drawBounds;
  private Sticker sticker;
  private Drawable stickerDrawable;
  private int stickerWidth;
  private int stickerHeight;

  public StickersEffect(Context context)
  {
    super(context);
    init();
  }

  public StickersEffect(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public StickersEffect(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init();
  }

  private void init()
  {
    this.effectType = 0;
    // Animation time is measured from creation, not from setEffect or setSticker.
    this.startTime = System.currentTimeMillis();
    this.drawBounds = new Rect();
    this.stickerDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ft_blackwhite);
    // -1 marks the size as not yet computed, so the first draw fits it to the canvas.
    this.stickerWidth = -1;
    this.stickerHeight = -1;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    long elapsed = System.currentTimeMillis() - this.startTime;
    long duration;
    if (this.sticker != null)
      duration = this.sticker.getDuration();
    else {
      duration = 600L;
    }
    // Adding half a duration starts the motion at its midpoint: with 600 ms, elapsed 0 gives
    // progress 0.5 in cycle 0, and elapsed 300 gives progress 0 in cycle 1, which the reversal
    // turns into 1.
    elapsed += duration / 2L;
    float progress = (float)(elapsed % duration) / (float)duration;
    long cycle = elapsed / duration % 2L;

    // every other cycle runs backwards so the animation goes back and forth
    if (cycle != 0L) {
      progress = 1.0F - progress;
    }

    float centerX = canvas.getWidth() / 2;
    float centerY = canvas.getHeight() / 2;
    float offsetX = 0.0F;
    float offsetY = 0.0F;
    float scaleX = 1.0F;
    float scaleY = 1.0F;
    float alpha = 1.0F;
    switch (this.effectType) {
    case 1:
      offsetX = 25.0F * (progress - 0.5F);
      break;
    case 2:
      offsetY = 25.0F * (progress - 0.5F);
      break;
    case 3:
      // Scale runs from 0.8 at progress 0 to 1.2 at progress 1; the offsets in cases 1 and 2 span
      // -12.5 to 12.5 pixels.
      scaleX = scaleY = 0.2F * (2.0F * (progress - 0.5F)) + 1.0F;
      break;
    case 4:
      // Alpha reaches 1.1 at progress 1, which becomes 280 and is clamped to 255 below; effect 0
      // and any other value leave the sticker still.
      alpha = 0.1F + progress;
    }

    // fit the longer side of the drawable to half the canvas width
    if ((this.stickerWidth <= 0) || (this.stickerHeight <= 0)) {
      int intrinsicWidth = this.stickerDrawable.getIntrinsicWidth();
      int intrinsicHeight = this.stickerDrawable.getIntrinsicHeight();
      float ratio;
      if (intrinsicWidth > intrinsicHeight)
        ratio = canvas.getWidth() / 2.0F / intrinsicWidth;
      else {
        ratio = canvas.getWidth() / 2.0F / intrinsicHeight;
      }
      // For a 200 by 100 drawable on a 1000-wide canvas the ratio is 500 / 200 = 2.5, giving 500
      // by 250; the result is cached until setSticker resets it.
      this.stickerWidth = ((int)(intrinsicWidth * ratio));
      this.stickerHeight = ((int)(intrinsicHeight * ratio));
    }

    int width = (int)(scaleX * this.stickerWidth);
    int height = (int)(scaleY * this.stickerHeight);
    int x = (int)(centerX + offsetX);
    int y = (int)(centerY + offsetY);

    this.stickerDrawable.setBounds(x - width / 2, y - height / 2, x + width / 2, y + height / 2);

    int alphaValue = (int)(alpha * 255.0F);

    if (alphaValue > 255) {
      alphaValue = 255;
    }
    this.stickerDrawable.setAlpha(alphaValue);
    this.stickerDrawable.draw(canvas);

    // Asking for another draw in 10 ms keeps the animation running for as long as the view is
    // drawn.
    postInvalidateDelayed(10L);
    super.onDraw(canvas);
  }

  public void setEffect(int effectType)
  {
    this.effectType = effectType;
  }

  public void setSticker(Sticker sticker) {
    this.sticker = sticker;
    // If the sticker has no drawable, the old drawable and its cached size are kept, though the
    // new sticker's duration is used.
    Drawable drawable = ContextCompat.getDrawable(getContext(), this.sticker.getResId());
    if (drawable != null) {
      this.stickerDrawable = drawable;
      this.stickerWidth = -1;
      this.stickerHeight = -1;
    }
  }
}
