/*
 * A square editing canvas for the slideshow project: touch gestures and the public edit methods
 * change the selected item or the shared Project, and a background thread draws the result. The
 * edit methods mutate selectData or the Project's sticker list and then call refreshRender. The
 * render loop reads progress, playMode and selectData on every pass, so those fields are shared
 * between the UI thread and the render thread. Nothing is drawn until setProgress is given a value
 * of zero or more, because init sets progress to -1.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import video.videoeditor.slideshow.withmusicvideo.BaseItem;
import video.videoeditor.slideshow.withmusicvideo.EventListener;
import video.videoeditor.slideshow.withmusicvideo.GestureHandler;
import video.videoeditor.slideshow.withmusicvideo.Logger2;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.Sticker;
import video.videoeditor.slideshow.withmusicvideo.SurfaceRenderer;
import video.videoeditor.slideshow.withmusicvideo.Viewport;

/**
 * Draws the project through a render thread that is recreated on every surface change and stopped
 * when the surface is destroyed. Gesture coordinates are scaled by the viewport size before they
 * reach the renderer: the view's pixels become 0-1 fractions, then viewport units.
 */
public class MyPhotoSlideView extends SurfaceView
  implements SurfaceHolder.Callback, GestureHandler.GestureCallback
{
  /**
   * Handed to each new SurfaceRenderer when its thread starts, so setting it later only reaches
   * renderers created afterwards.
   */
  private EventListener callback;
  private GestureHandler gestureDetector;
  /**
   * Current playback time passed to the renderer; -1 keeps the render loop from drawing.
   */
  long progress;
  /**
   * Item changed by the move, scale, rotate, flip, duplicate and layer methods; while null, all of
   * them do nothing.
   */
  BaseItem selectData;
  boolean playMode;
  private RenderThread renderThread;

  public MyPhotoSlideView(Context context)
  {
    super(context);
    init();
  }

  public MyPhotoSlideView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  /**
   * Only touches a thread that is still running; with no live thread the fields stay set and the
   * next thread reads them when it starts drawing.
   */
  private void refreshRender()
  {
    if ((this.renderThread != null) && (this.renderThread.isAlive()))
      this.renderThread.pause();
  }

  @Override
  public void onGestureEnd()
  {
    if (this.renderThread != null)
      this.renderThread.release();
  }

  @Override
  public void onPinchScale(double scale)
  {
    setObjScale((float)scale);
  }

  @Override
  public void onRotate(double angle, float x, float y) {
    setObjRotate((float)angle);
  }

  @Override
  public void onPress(float x, float y)
  {
    // Divides by the view size to get 0-1 fractions; for example a press at x 540 on a
    // 1080-pixel-wide view sends 0.5, which the thread multiplies by the viewport width.
    if (this.renderThread != null)
      this.renderThread.moveSticker(x / getWidth(), y / getHeight());
  }

  public void init()
  {
    getHolder().addCallback(this);

    this.gestureDetector = new GestureHandler(getContext(), this);
    this.selectData = null;
    this.progress = -1L;
    this.playMode = false;
  }

  @Override
  public void onDrag(float x, float y)
  {
    if (this.renderThread != null)
      this.renderThread.scrollBy(x / getWidth(), y / getHeight());
  }

  /**
   * Interrupting ends the render loop, which then destroys its renderer; join waits at most three
   * seconds, and the reference is dropped even if the thread has not finished by then.
   */
  public void stopRenderThread()
  {
    if ((this.renderThread != null) && (this.renderThread.isAlive()))
    {
      Logger2.log("**********surface halt start");

      this.renderThread.interrupt();
      try {
        this.renderThread.join(3000L);
      } catch (Exception e) {
        Logger2.logError(e);
      }
      this.renderThread = null;

      Logger2.log("**********surface halt end");
    }
  }

  @Override
  public void onTap(float x, float y)
  {
    if (this.renderThread != null)
      this.renderThread.panBy(x / getWidth(), y / getHeight());
  }

  public void duplicateSelected()
  {
    if ((this.selectData != null) && ((this.selectData instanceof Sticker)))
    {
      // The copy is offset by 10 units on each axis, added to the Project and made the selection,
      // so later edits act on the copy.
      Sticker copy = ((Sticker)this.selectData).copy();

      copy.moveBy(10.0F, 10.0F);
      Project.getInstance().addSticker(copy);

      setSelectData(copy);

      refreshRender();
    }
  }

  public void moveSelected(float dx, float dy)
  {
    if (this.selectData != null) {
      this.selectData.moveBy(dx, dy);
      refreshRender();
    }
  }

  public void removeSelected()
  {
    if (this.selectData != null) {
      this.selectData.remove();

      Project.getInstance().markModified();

      refreshRender();
    }
  }

  /**
   * A scale of -1 on one axis mirrors the item along that axis.
   */
  public void flipHorizontal() {
    if (this.selectData != null) {
      this.selectData.scale(-1.0F, 1.0F);
      refreshRender();
    }
  }

  public void flipVertical() {
    if (this.selectData != null) {
      this.selectData.scale(1.0F, -1.0F);
      refreshRender();
    }
  }

  public boolean getPlayMode() {
    return this.playMode;
  }

  public long getProgress() {
    return this.progress;
  }

  public BaseItem getSelectData() {
    return this.selectData;
  }

  // keep the view square, using the smaller side
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
  {
    // Takes the smaller of the two spec sizes for both sides: a 1080 by 1920 spec gives 1080 by
    // 1080.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    int width = View.MeasureSpec.getSize(widthMeasureSpec);
    int height = View.MeasureSpec.getSize(heightMeasureSpec);

    if (width > height) {
      setMeasuredDimension(height, height);
    }
    else if (width < height)
      setMeasuredDimension(width, width);
    else
      setMeasuredDimension(width, height);
  }

  @Override
  public boolean onTouchEvent(MotionEvent event)
  {
    return this.gestureDetector.onTouch(event);
  }

  public void setCallback(EventListener callback)
  {
    this.callback = callback;
  }

  /**
   * The sticker is removed first so it appears only once; true appends it at the end of the
   * Project's sticker list and false inserts it at index 0.
   */
  public void setObjLayer(boolean toTop) {
    if ((this.selectData != null) && ((this.selectData instanceof Sticker))) {
      Sticker sticker = (Sticker)this.selectData;

      Project.getInstance().removeSticker(sticker);

      if (toTop) {
        Project.getInstance().addSticker(sticker);
      }
      else {
        Project.getInstance().insertSticker(0, sticker);
      }
      refreshRender();
    }
  }

  public void setObjRotate(float angle)
  {
    if (this.selectData != null) {
      this.selectData.rotate(angle);
      refreshRender();
    }
  }

  public void setObjScale(float scale) {
    if (this.selectData != null) {
      this.selectData.scale(scale, scale);
      refreshRender();
    }
  }

  public void setPlayMode(boolean playMode) {
    this.playMode = playMode;

    refreshRender();
  }

  public void setProgress(long progress) {
    // Skipping an unchanged time avoids a refresh when the caller reports the same position twice.
    if (this.progress == progress) {
      return;
    }
    this.progress = progress;
    refreshRender();
  }

  public void setSelectData(BaseItem selectData) {
    this.selectData = selectData;

    refreshRender();
  }

  @Override
  public void surfaceChanged(SurfaceHolder holder, int format, int w, int h)
  {
    Logger2.log("**********surfaceChanged start");

    // Stopping the old thread first means only one thread draws to the surface, and the new one
    // gets a viewport built from the new size.
    stopRenderThread();

    Viewport viewport = new Viewport(w, h, 640, 640);
    this.renderThread = new RenderThread();
    this.renderThread.setViewport(viewport);
    this.renderThread.start();

    Logger2.log("**********surfaceChanged end");
  }

  @Override
  public void surfaceCreated(SurfaceHolder holder)
  {
  }

  @Override
  public void surfaceDestroyed(SurfaceHolder holder)
  {
    Logger2.log("**********surfaceDestroyed start");

    stopRenderThread();

    Logger2.log("**********surfaceDestroyed end");
  }

  /**
   * Owns the SurfaceRenderer; the gesture methods below do nothing while the renderer is null,
   * which holds before run creates it, after the loop ends, or when the surface was not valid.
   */
  class RenderThread extends Thread
  {
    private SurfaceRenderer renderer;
    private Viewport viewport;

    RenderThread()
    {
    }

    public void release()
    {
      if (this.renderer != null)
        this.renderer.resetTouch();
    }

    public void panBy(float x, float y)
    {
      if (this.renderer != null)
        this.renderer.onTap(renderThread.viewport.getWidth() * x, renderThread.viewport.getHeight() * y);
    }

    public void setViewport(Viewport viewport)
    {
      this.viewport = viewport;
    }

    public void pause()
    {
    }

    public void scrollBy(float x, float y) {
      if (this.renderer != null)
        this.renderer.onTouchMove(x * renderThread.viewport.getWidth(), y * renderThread.viewport.getHeight());
    }

    /**
     * A touch begins only when something is selected, so pressing with no selection does not start
     * a move.
     */
    public void moveSticker(float x, float y)
    {
      if (this.renderer != null)
        if (selectData != null)
          this.renderer.onTouchBegin(renderThread.viewport.getWidth() * x, renderThread.viewport.getHeight() * y);
    }
    @Override
    public void run() { Surface surface = getHolder().getSurface();

      // If the surface is not valid, the thread ends at once without creating a renderer.
      if (surface.isValid())
      {
        this.renderer = new SurfaceRenderer(getContext());
        this.renderer.setEventListener(callback);
        this.renderer.setSurface(surface, this.viewport);
        this.renderer.setSlideshowData(Project.getInstance());

        // render continuously until the thread is interrupted
        while (!interrupted())
        {
          // Each pass copies the view's current play state, time and selection into the renderer,
          // then renders and updates it, in that order.
          if (progress >= 0L) {
            this.renderer.setPlaying(playMode);
            this.renderer.setCurrentTime(progress);
            this.renderer.setSelected(selectData);
            this.renderer.render();
            this.renderer.update();
          }
        }
        // Runs after an interrupt, so the join in stopRenderThread normally waits for this
        // cleanup.
        this.renderer.destroy();
        this.renderer = null;
      }
    }
  }
}
