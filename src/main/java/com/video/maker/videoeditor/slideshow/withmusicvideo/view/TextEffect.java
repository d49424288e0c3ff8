/*
 * A preview view that draws a fixed sample text, animates it in with the chosen effect again and
 * again, and asks to be drawn again after each frame. Nothing is drawn until setData supplies the
 * item whose duration sets the timing.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import video.videoeditor.slideshow.withmusicvideo.LetterItem;

public class TextEffect extends View
{
  private LetterItem data;
  private int effectType;
  private long startTime;
  private Rect textBounds;
  private Paint paint;

  public TextEffect(Context context)
  {
    super(context);
    init();
  }

  public TextEffect(Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public TextEffect(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init();
  }

  private void init() {
    this.effectType = 0;
    this.startTime = System.currentTimeMillis();
    this.textBounds = new Rect();

    this.paint = new Paint();
    this.paint.setColor(-16777216);
    this.paint.setTextSize(50.0F);
    this.paint.setTextAlign(Paint.Align.CENTER);
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    if (this.data != null) {
      // progress runs to 1 over the duration, then holds for half a duration
      float progress = (float)(System.currentTimeMillis() - this.startTime) % (1.5F * (float)this.data.getDuration()) / (float)this.data.getDuration();
      if (progress > 1.0F) {
        progress = 1.0F;
      }
      float centerX = canvas.getWidth() / 2;
      // Uses the text bounds filled in on the previous frame, since getTextBounds runs further
      // down; on the first frame the rect is still empty.
      float centerY = (canvas.getHeight() - this.textBounds.top) / 2;
      float offsetX = 0.0F;

      float offsetY = 0.0F;
      float scaleX = 1.0F;
      float rotation = 0.0F;
      float alpha = 1.0F;
      canvas.drawColor(872415231);
      this.paint.getTextBounds("Slide Text", 0, "Slide Text".length(), this.textBounds);
      // Cases 1 to 4 slide the text in from below, above, the right and the left by up to the
      // center distance; 5 fades in, 6 stretches out horizontally and 7 turns from 45 degrees to
      // level.
      switch (this.effectType) {
      case 1:
        offsetY = centerY * (1.0F - progress);
        break;
      case 2:
        offsetY = centerY * (1.0F - progress) * -1.0F;
        break;
      case 3:
        offsetX = centerX * (1.0F - progress);
        break;
      case 4:
        offsetX = centerX * (1.0F - progress) * -1.0F;
        break;
      case 5:
        alpha = progress;
        break;
      case 6:
        scaleX = progress;
        break;
      case 7:
        rotation = 45.0F * (1.0F - progress);
      }

      // Alpha and text scale are set on every frame, so switching to another effect does not keep
      // the last values.
      if (alpha < 1.0F)
        this.paint.setAlpha((int)(alpha * 255.0F));
      else {
        this.paint.setAlpha(255);
      }
      if (scaleX < 1.0F)
        this.paint.setTextScaleX(scaleX);
      else {
        this.paint.setTextScaleX(1.0F);
      }
      if (rotation > 0.0F)
        canvas.rotate(rotation, centerX, centerY);
      else {
        canvas.rotate(0.0F);
      }
      canvas.drawText("Slide Text", centerX + offsetX, centerY + offsetY, this.paint);

      postInvalidateDelayed(10L);
      super.onDraw(canvas);
    }
  }

  public void setData(LetterItem data) {
    this.data = data;
  }

  /**
   * nextInt(10) gives 0 to 9, so each call moves the start back by 0 to 4500 ms, and repeated
   * calls add up.
   */
  public void setEffect(int effectType) {
    this.effectType = effectType;

    // shift the start by a random offset so previews do not run in sync
    this.startTime -= (500L * new Random().nextInt(10));
  }
}
