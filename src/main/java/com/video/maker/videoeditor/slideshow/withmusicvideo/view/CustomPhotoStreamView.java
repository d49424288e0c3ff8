/*
 * A horizontally scrolling strip that draws project photos as square thumbnails and overlays the
 * current caption or letter time ranges and a play line. One float, progress, drives both the
 * strip's scroll offset and the play line's position; onDraw recomputes both from it. Touch
 * gestures go through GestureListener, which either scrolls the strip, drags the play line, or
 * moves or resizes the selected caption or letter as a fraction of the whole strip. Each draw
 * reports the new progress or caption start time back through PhotoStreamListener. All of this
 * state is guarded by a single lock object shared by drawing, gestures and setters.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import video.videoeditor.slideshow.withmusicvideo.TextOverlay;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.LetterItem;
import video.videoeditor.slideshow.withmusicvideo.ThumbnailCache;
import video.videoeditor.slideshow.withmusicvideo.DisplayUtils;

/**
 * Each photo takes a square slot whose side is the view height minus twice the margin, so the
 * strip length is that side times the photo count and depends on the measured height.
 */
public class CustomPhotoStreamView extends View {
    /**
     * Turns touch gestures into a drag mode chosen on touch down, then applies later scroll, fling
     * and tap events according to that mode.
     */
    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        GestureListener() {
        }

        @Override
        public boolean onDown(MotionEvent e) {
            // The mode defaults to plain scrolling and any running fling is stopped, so a new
            // touch always halts the strip where it is.
            synchronized (CustomPhotoStreamView.this.lock) {
                CustomPhotoStreamView.this.dragMode = CustomPhotoStreamView.this.noDrag;
                CustomPhotoStreamView.this.scroller.forceFinished(true);
                // The play line hit area is two handle sizes wide, centred on the line and the
                // full view height.
                if (CustomPhotoStreamView.this.playLineVisible && CustomPhotoStreamView.this.getRectPlayLine().contains(e.getX(), e.getY())) {
                    CustomPhotoStreamView.this.dragMode = CustomPhotoStreamView.this.dragNone;
                }
                // Caption handles are tested after the play line, so a touch on a selected
                // caption's handle wins over the play line; the left edge is tested first, then
                // the right, then the middle.
                if (CustomPhotoStreamView.this.selectedCaption != null) {
                    RectF rect = CustomPhotoStreamView.this.getCaptionRect(CustomPhotoStreamView.this.offset, CustomPhotoStreamView.this.selectedCaption);
                    RectF leftHandle = CustomPhotoStreamView.this.getLeftHandleRect(rect);
                    RectF rightHandle = CustomPhotoStreamView.this.getRightHandleRect(rect);
                    RectF handleLeftRight = CustomPhotoStreamView.this.getMiddleHandleRect(rect);
                    if (leftHandle.contains(e.getX(), e.getY())) {
                        CustomPhotoStreamView.this.dragMode = 2;
                    } else if (rightHandle.contains(e.getX(), e.getY())) {
                        CustomPhotoStreamView.this.dragMode = 3;
                    } else if (handleLeftRight.contains(e.getX(), e.getY())) {
                        CustomPhotoStreamView.this.dragMode = 1;
                    }
                } else if (CustomPhotoStreamView.this.selectedLetter != null) {
                    RectF rect = CustomPhotoStreamView.this.getCaptionRect(CustomPhotoStreamView.this.offset, CustomPhotoStreamView.this.selectedLetter);
                    RectF leftHandle = CustomPhotoStreamView.this.getLeftHandleRect(rect);
                    RectF rightHandle = CustomPhotoStreamView.this.getRightHandleRect(rect);
                    RectF handleLeftRight = CustomPhotoStreamView.this.getMiddleHandleRect(rect);
                    if (leftHandle.contains(e.getX(), e.getY())) {
                        CustomPhotoStreamView.this.dragMode = 2;
                    } else if (rightHandle.contains(e.getX(), e.getY())) {
                        CustomPhotoStreamView.this.dragMode = 3;
                    } else if (handleLeftRight.contains(e.getX(), e.getY())) {
                        CustomPhotoStreamView.this.dragMode = 1;
                    }
                }
                // Tells the listener about every touch down, whichever mode was chosen.
                CustomPhotoStreamView.this.notifyListener();
                return super.onDown(e);
            }
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            // Only plain scrolling flings; a fling that ends a caption or play line drag is
            // ignored.
            if (CustomPhotoStreamView.this.dragMode == CustomPhotoStreamView.this.noDrag) {
                CustomPhotoStreamView.this.scroller.forceFinished(true);
                // The fling runs along x only, from the current offset with the negated velocity,
                // so a leftward swipe increases the offset; computeScroll later clamps each step
                // through setOffset.
                CustomPhotoStreamView.this.scroller.fling((int) CustomPhotoStreamView.this.offset, 0, (int) (-velocityX), 0, 0, CustomPhotoStreamView.this.getWholeLength(), 0, CustomPhotoStreamView.this.viewHeight, 0, 0);
                ViewCompat.postInvalidateOnAnimation(CustomPhotoStreamView.this);
            }
            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            float value;
            float value2;
            synchronized (CustomPhotoStreamView.this.lock) {
                // Scrolling passes the new offset to setOffset, which turns it back into progress;
                // the offset field itself is recomputed from progress in the next onDraw.
                if (CustomPhotoStreamView.this.dragMode == CustomPhotoStreamView.this.noDrag) {
                    CustomPhotoStreamView.this.setOffset(CustomPhotoStreamView.this.offset + distanceX);
                } else if (CustomPhotoStreamView.this.dragMode == CustomPhotoStreamView.this.dragNone) {
                    // The play line moves with the finger, so distanceX is subtracted;
                    // setPlayLineOffset stores only progress, and the line's x is rebuilt from
                    // progress during drawing.
                    CustomPhotoStreamView.this.setPlayLineOffset(CustomPhotoStreamView.this.playLineOffset - distanceX);
                } else if (!(CustomPhotoStreamView.this.selectedCaption == null && CustomPhotoStreamView.this.selectedLetter == null)) {
                    if (CustomPhotoStreamView.this.dragMode == 1) {
                        // The drag becomes a fraction of the whole strip. distanceX is previous x
                        // minus current x, hence the negation: dragging 50 px right on a 1000 px
                        // strip gives distanceX -50 and moveByRatio(0.05).
                        value = distanceX / ((float) CustomPhotoStreamView.this.getWholeLength());
                        if (CustomPhotoStreamView.this.selectedCaption != null) {
                            CustomPhotoStreamView.this.selectedCaption.moveByRatio(-value);
                        } else if (CustomPhotoStreamView.this.selectedLetter != null) {
                            CustomPhotoStreamView.this.selectedLetter.moveByRatio(-value);
                        }
                    } else if (CustomPhotoStreamView.this.dragMode == 2) {
                        // Dragging the left handle moves only the start time, using the same
                        // fraction of the strip as a whole move.
                        value2 = distanceX / ((float) CustomPhotoStreamView.this.getWholeLength());
                        if (CustomPhotoStreamView.this.selectedCaption != null) {
                            CustomPhotoStreamView.this.selectedCaption.shiftStartByRatio(-value2);
                        } else if (CustomPhotoStreamView.this.selectedLetter != null) {
                            CustomPhotoStreamView.this.selectedLetter.shiftStartByRatio(-value2);
                        }
                    } else if (CustomPhotoStreamView.this.dragMode == 3) {
                        // Dragging the right handle moves only the end time.
                        value2 = distanceX / ((float) CustomPhotoStreamView.this.getWholeLength());
                        if (CustomPhotoStreamView.this.selectedCaption != null) {
                            CustomPhotoStreamView.this.selectedCaption.shiftEndByRatio(-value2);
                        } else if (CustomPhotoStreamView.this.selectedLetter != null) {
                            CustomPhotoStreamView.this.selectedLetter.shiftEndByRatio(-value2);
                        }
                    }
                }
                // A redraw is always requested so the new offset or caption range is drawn and
                // reported by onDraw.
                CustomPhotoStreamView.this.invalidate();
            }
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            synchronized (CustomPhotoStreamView.this.lock) {
                // A tap selects a photo only in scroll mode, only when it lands inside a photo's
                // image rectangle, and only while no caption or letter is selected.
                if (CustomPhotoStreamView.this.dragMode == CustomPhotoStreamView.this.noDrag) {
                    int index = CustomPhotoStreamView.this.photoIndexAt(e.getX(), e.getY());
                    if (index >= 0 && CustomPhotoStreamView.this.selectedCaption == null && CustomPhotoStreamView.this.selectedLetter == null
                            && CustomPhotoStreamView.this.listener != null) {
                        CustomPhotoStreamView.this.listener.onPhotoSelected(index);
                    }
                }
                // The mode goes back to scrolling so the next gesture starts from the default.
                CustomPhotoStreamView.this.dragMode = CustomPhotoStreamView.this.noDrag;
                return super.onSingleTapUp(e);
            }
        }
    }

    /**
     * Callbacks the host gets from touch handling and from each draw.
     */
    public interface PhotoStreamListener {
        /**
         * Called from every draw while a caption or letter is selected, with that item's start
         * time.
         */
        void onCaptionTimeChanged(long j);

        void onPhotoSelected(int i);

        /**
         * Called from every draw while nothing is selected, unless suppressProgress was called
         * before that draw.
         */
        void onProgressChanged(float f);

        /**
         * Called from onDown at the start of every gesture.
         */
        void onTouchDown();
    }

    final int marginDp;
    final int borderDp;
    final int handleDp;
    int zoomLevel;
    final int stepDp;

    private final int lineDp;
    private final int strokeDp;
    private final int textDp;

    /**
     * Handle size in pixels, from 24 dp; it sets the touch widths of the play line and caption
     * handles and the radius of the handle circles.
     */
    private int handleSize;
    private int margin;
    private int border;
    private int frameWidth;

    private Paint playLinePaint;
    private Paint borderPaint;
    private Paint fillPaint;
    private Paint textPaint;
    private Paint blackPaint;
    private Paint indexPaint;
    private Path trianglePath;
    private Rect textBounds;

    private OverScroller scroller;
    private GestureDetector gestureDetector;

    /**
     * The view's own copy of the list passed to setPhotos.
     */
    private ArrayList<PhotoItem> photos;
    private TextOverlay selectedCaption;
    /**
     * The selected letter takes the place of the selected caption in touch handling and handle
     * drawing when no caption is selected.
     */
    private TextOverlay selectedLetter;

    private RectF photoRect;
    private RectF playLineRect;
    private RectF leftHandleRect;
    private RectF rightHandleRect;
    private RectF middleRect;
    private RectF captionRect;

    /**
     * Position along the strip, normally 0 to 1; offset and play line position are both derived
     * from it.
     */
    private float progress;
    /**
     * Scroll offset in pixels, rewritten from progress at the start of each draw and read by
     * gesture code between draws.
     */
    private float offset;
    /**
     * Play line x within the view, also rewritten from progress in onDraw.
     */
    private float playLineOffset;

    /**
     * Raw sizes from the last measure specs, used for all layout maths.
     */
    private int viewWidth;
    private int viewHeight;
    private boolean playLineVisible;
    private PhotoStreamListener listener;

    // Drag modes: -1 scroll, 0 play line, 1 whole caption, 2 caption start, 3 caption end
    private final int noDrag;
    private final int dragNone;
    /**
     * Set in onDown and read by onScroll, onFling and onSingleTapUp for the rest of the gesture.
     */
    private int dragMode;

    /**
     * Skips the progress callback for one full draw; onDraw clears it at the end.
     */
    private boolean progressSuppressed;
    private boolean visibleDeleteBtn;
    /**
     * Guards photos, selection, progress and drag state between drawing, gesture callbacks and
     * setters.
     */
    private final Object lock = new Object();

    public CustomPhotoStreamView(Context context) {
        super(context);
        marginDp = 4;
        borderDp = 2;
        handleDp = 24;
        zoomLevel = 3;
        stepDp = 2;
        lineDp = 1;
        strokeDp = 2;
        textDp = 3;
        noDrag = -1;
        dragNone = 0;
        // All three constructors set the same constants and then share init.
        init(context);
    }

    public CustomPhotoStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marginDp = 4;
        borderDp = 2;
        handleDp = 24;
        zoomLevel = 3;
        stepDp = 2;
        lineDp = 1;
        strokeDp = 2;
        textDp = 3;
        noDrag = -1;
        dragNone = 0;
        init(context);
    }

    public CustomPhotoStreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        marginDp = 4;
        borderDp = 2;
        handleDp = 24;
        zoomLevel = 3;
        stepDp = 2;
        lineDp = 1;
        strokeDp = 2;
        textDp = 3;
        noDrag = -1;
        dragNone = 0;
        init(context);
    }

    /**
     * Converts the fixed dp sizes to pixels and builds the paints once, so drawing only changes
     * paint colours and widths.
     */
    private void init(Context context) {
        progress = 0.0f;
        progressSuppressed = false;
        setFocusable(false);
        setBackgroundResource(R.color.back_menu_detail_press);
        scroller = new OverScroller(context);
        gestureDetector = new GestureDetector(context, new GestureListener());
        // The play line stroke is twice this frame width when drawn.
        frameWidth = getResources().getDimensionPixelSize(R.dimen.edit_menu_back_frame_width);
        handleSize = DisplayUtils.dpToPx(getContext(), 24);
        border = DisplayUtils.dpToPx(getContext(), 2);
        margin = DisplayUtils.dpToPx(getContext(), 4);
        offset = 0.0f;
        viewHeight = 0;
        viewWidth = 0;
        dragMode = noDrag;
        playLineOffset = 0.0f;
        int accentColor = ContextCompat.getColor(getContext(), R.color.accent);
        playLinePaint = new Paint();
        playLinePaint.setStrokeWidth((float) frameWidth);
        playLinePaint.setAntiAlias(false);
        playLinePaint.setStyle(Paint.Style.FILL);
        indexPaint = new Paint();
        indexPaint.setColor(ContextCompat.getColor(getContext(), R.color.disabled_white_text));
        indexPaint.setAntiAlias(false);
        // Photo numbers use a 12 sp text size scaled by the display metrics.
        indexPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12.0f, getResources().getDisplayMetrics()));
        indexPaint.setTextAlign(Paint.Align.CENTER);
        borderPaint = new Paint();
        borderPaint.setColor(accentColor);
        borderPaint.setStrokeWidth((float) border);
        borderPaint.setAntiAlias(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        fillPaint = new Paint();
        fillPaint.setColor(accentColor);
        fillPaint.setAntiAlias(false);
        fillPaint.setStyle(Paint.Style.FILL);
        blackPaint = new Paint();
        blackPaint.setColor(ViewCompat.MEASURED_STATE_MASK);
        blackPaint.setAntiAlias(false);
        blackPaint.setStyle(Paint.Style.FILL);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        playLineVisible = false;
        visibleDeleteBtn = false;
    }

    /**
     * Marks the selected item's time range: dims the strip outside it, outlines it and draws a
     * round handle at each end, centred vertically.
     */
    private void drawCaptionHandles(Canvas c, TextOverlay caption, float scrollOffset) {
        if (caption != null) {
            RectF rect = getCaptionRect(scrollOffset, caption);
            // The range's right edge is cut at the end of the strip so nothing is drawn past the
            // last photo.
            float maxLength = (float) (getWholeLength() - this.offset);
            if (rect.right > maxLength) {
                rect.right = maxLength;
            }
            fillPaint.setColor(-1157627904);
            fillPaint.setStyle(Paint.Style.FILL);
            // The two dimmed bands run from the view's left edge to the range start and from the
            // range end to the strip's end.
            c.drawRect(0.0f, rect.top, rect.left, rect.bottom, fillPaint);
            c.drawRect(rect.right, rect.top, maxLength, rect.bottom, fillPaint);
            fillPaint.setStrokeWidth(5.0f);
            fillPaint.setColor(-1);
            fillPaint.setStyle(Paint.Style.STROKE);
            // The same paint is switched to stroke mode for the outline, then back to fill for the
            // handles.
            c.drawRect(rect.left, rect.top, rect.right, rect.bottom, fillPaint);
            fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.accent_trans));
            fillPaint.setStyle(Paint.Style.FILL);
            // Each handle is a larger translucent circle, radius half the handle size, under a
            // solid circle of one third.
            c.drawCircle(rect.left, (float) (viewHeight / 2), (float) (handleSize / 2), fillPaint);
            c.drawCircle(rect.right, (float) (viewHeight / 2), (float) (handleSize / 2), fillPaint);
            fillPaint.setColor(ContextCompat.getColor(getContext(), R.color.accent));
            c.drawCircle(rect.left, (float) (viewHeight / 2), (float) (handleSize / 3), fillPaint);
            c.drawCircle(rect.right, (float) (viewHeight / 2), (float) (handleSize / 3), fillPaint);
        }
    }

    /**
     * Draws an item's text, cut to fit its time range, on a filled background just as tall as the
     * text.
     */
    private void drawCaption(Canvas c, TextOverlay caption, float scrollOffset, int bgColor, boolean alignTopTruncate) {
        if (caption != null) {
            if (textBounds == null) {
                textBounds = new Rect();
            }
            RectF textRect = getCaptionRect(scrollOffset, caption);
            float maxLength = (float) (getWholeLength() - this.offset);
            if (textRect.right > maxLength) {
                textRect.right = maxLength;
            }
            textPaint.setColor(caption.getColor());
            textPaint.setTextSize((float) captionTextSize(caption));
            // Lines are joined without separators and cut at the range width.
            String trunc = fitTextToWidth(textPaint, caption.getText(), textRect.width());
            textPaint.getTextBounds(trunc, 0, trunc.length(), textBounds);
            // Pinned items sit with their text bottom at the image size; others are placed by
            // their scaled vertical position, centred on it.
            if (alignTopTruncate) {
                textRect.top = (float) (getImageSize() - textBounds.height());
            } else {
                textRect.top += ((float) captionPixelSize(caption)) - ((float) (textBounds.height() / 2));
            }
            textRect.bottom = textRect.top + ((float) textBounds.height());
            fillPaint.setColor(bgColor);
            fillPaint.setStyle(Paint.Style.FILL);
            c.drawRect(textRect, fillPaint);
            // Subtracting the bounds' left and top places the glyphs inside the background
            // rectangle instead of on the baseline.
            c.drawText(trunc, textRect.left - ((float) textBounds.left), textRect.top - ((float) textBounds.top), textPaint);
        }
    }

    /**
     * Thumbnail side: the slot side minus a border on each side.
     */
    private int getImageSize() {
        return getImageRectSize() - (this.border * 2);
    }

    /**
     * Slot side: view height minus the top and bottom margins.
     */
    private int getImageRectSize() {
        return this.viewHeight - (this.margin * 2);
    }

    private int getPhotoCount() {
        return this.photos == null ? 0 : this.photos.size();
    }

    /**
     * Rebuilds a shared rectangle on each call, so a caller must use it before the next call.
     */
    private RectF getRectPlayLine() {
        if (this.playLineRect == null) {
            this.playLineRect = new RectF();
        }
        this.playLineRect.set(this.playLineOffset - ((float) this.handleSize), 0.0f, this.playLineOffset + ((float) this.handleSize), (float) this.viewHeight);
        return this.playLineRect;
    }

    /**
     * A handle-sized strip centred on the range's left edge, full range height; the rectangle
     * object is reused on each call.
     */
    private RectF getLeftHandleRect(RectF r) {
        if (this.leftHandleRect == null) {
            this.leftHandleRect = new RectF();
        }
        this.leftHandleRect.set(r.left - ((float) (this.handleSize / 2)), r.top, r.left + ((float) (this.handleSize / 2)), r.bottom);
        return this.leftHandleRect;
    }

    private RectF getRightHandleRect(RectF r) {
        if (this.rightHandleRect == null) {
            this.rightHandleRect = new RectF();
        }
        this.rightHandleRect.set(r.right - ((float) (this.handleSize / 2)), r.top, r.right + ((float) (this.handleSize / 2)), r.bottom);
        return this.rightHandleRect;
    }

    /**
     * Middle grab area two handle sizes wide around the range's centre; for narrow ranges it
     * overlaps the edge handles, which onDown tests first.
     */
    private RectF getMiddleHandleRect(RectF r) {
        if (this.middleRect == null) {
            this.middleRect = new RectF();
        }
        this.middleRect.set(r.centerX() - ((float) this.handleSize), r.top, r.centerX() + ((float) this.handleSize), r.bottom);
        return this.middleRect;
    }

    /**
     * Example: slot 100 px, border 2, margin 4, index 3, offset 250 gives left 300 - 250 + 2 = 52
     * and top 6, with a 96 px square.
     */
    private RectF getPhotoRect(int index, float offset) {
        if (this.photoRect == null) {
            this.photoRect = new RectF();
        }
        float imgRectSize = (float) getImageRectSize();
        float imgSize = (float) getImageSize();
        float left = ((((float) index) * imgRectSize) - offset) + ((float) this.border);
        float top = ((float) this.margin) + ((float) this.border);
        this.photoRect.set(left, top, left + imgSize, top + imgSize);
        return this.photoRect;
    }

    /**
     * Maps an item's start and end times to x by their share of the project duration. Example:
     * duration 10000, strip 1000 px, start 2000, end 5000 and offset 100 give left 100 and right
     * 400.
     */
    private RectF getCaptionRect(float scrollOffset, TextOverlay caption) {
        if (this.captionRect == null) {
            this.captionRect = new RectF();
        }
        float wholeLength = (float) getWholeLength();
        float captionLength = (float) Project.getInstance().getDuration();
        float startX = caption.getStartTime();
        float endX = wholeLength * (caption.getEndTime() / captionLength);
        float y = ((float) this.margin) + ((float) this.border);
        this.captionRect.set((startX / captionLength) * wholeLength - scrollOffset, y, endX - scrollOffset, y + ((float) getImageSize()));
        return this.captionRect;
    }

    private Path getTrianglePath() {
        if (this.trianglePath == null) {
            this.trianglePath = new Path();
            this.trianglePath.setFillType(Path.FillType.EVEN_ODD);
        }
        this.trianglePath.reset();
        this.trianglePath.moveTo(0.0f, 0.0f);
        this.trianglePath.lineTo(-0.5f, 1.0f);
        this.trianglePath.lineTo(0.5f, 1.0f);
        this.trianglePath.close();
        return this.trianglePath;
    }

    // Centered square crop of the bitmap
    private Rect bitmapSourceRect(Bitmap b) {
        // The returned rectangle is the same object drawCaption uses for text bounds, so it is
        // valid only until the next text measurement. Example: 400 by 300 gives x 50 and the
        // rectangle 50, 0, 350, 300.
        if (this.textBounds == null) {
            this.textBounds = new Rect();
        }
        int width = b.getWidth();
        int height = b.getHeight();
        int x = 0;
        int y = 0;
        if (width > height) {
            x = (width - height) / 2;
            width = x + height;
        } else if (width < height) {
            y = (height - width) / 2;
            height = y + width;
        }
        this.textBounds.set(x, y, width, height);
        return this.textBounds;
    }

    /**
     * Appends whole lines while each is narrower than the width still left, then cuts the first
     * line that is too wide and stops. Example: width 100 with line widths 40, 30 and 50 keeps the
     * first two, then breaks the third to 30 px.
     */
    private String fitTextToWidth(Paint paint, String text, float width) {
        String lines[] = text.split("\n");
        StringBuilder sb = new StringBuilder();
        Rect textBounds = new Rect();
        for (String line : lines) {
            paint.getTextBounds(line, 0, line.length(), textBounds);
            if (((float) textBounds.width()) < width) {
                sb.append(line);
                width -= (float) textBounds.width();
            } else {
                // breakText returns how many characters fit; when none fit, that line adds
                // nothing.
                int sz = paint.breakText(line, true, width, null);
                if (sz > 0) {
                    sb.append(line.substring(0, sz));
                }
                return sb.toString();
            }
        }
        return sb.toString();
    }

    // Caption values are given for a 640 px reference height
    private float captionPixelSize(TextOverlay caption) {
        // Example: an image side of 320 and posY 320 give 160 px.
        return (((float) getImageSize()) * caption.getPosY()) / 640.0f;
    }

    private int captionTextSize(TextOverlay caption) {
        // Integer maths truncates before the factor of three. Example: image side 100 and text
        // size 40 give 4000 / 640 = 6, then 18.
        return ((getImageSize() * caption.getTextSize()) / 640) * 3;
    }

    /**
     * Finds the slot containing strip x and clamps it to the photo range; with no photos the upper
     * clamp yields -1.
     */
    private int indexAtX(float x) {
        int index = (int) (x / ((float) getImageRectSize()));
        if (index < 0) {
            return 0;
        }
        if (index >= getPhotoCount()) {
            return getPhotoCount() - 1;
        }
        return index;
    }

    /**
     * Scans from the first visible slot and returns -1 when the point falls in a margin or border
     * gap or past the last photo.
     */
    private int photoIndexAt(float x, float y) {
        for (int i = indexAtX(this.offset); i < getPhotoCount(); i++) {
            if (getPhotoRect(i, this.offset).contains(x, y)) {
                return i;
            }
        }
        return -1;
    }

    private void notifyListener() {
        if (this.listener != null) {
            this.listener.onTouchDown();
        }
    }

    /**
     * Strip length in pixels; zero with no photos or no height.
     */
    private int getWholeLength() {
        return getImageRectSize() * getPhotoCount();
    }

    /**
     * The visible part of the strip: the view width, or the strip length when it is shorter.
     */
    private int getMaxLength() {
        int wholeLength = getWholeLength();
        return wholeLength > this.viewWidth ? this.viewWidth : wholeLength;
    }

    private float getOffset() {
        float wholeLength = (float) getWholeLength();
        float maxLength = (float) getMaxLength();
        if (wholeLength <= 0.0f) {
            return 0.0f;
        }
        if (wholeLength <= ((float) this.viewWidth)) {
            return 0.0f;
        }
        float offset = this.progress * (wholeLength - maxLength);
        // Keeps the last photo from leaving the right edge when progress is over 1; the final
        // check handles negative progress.
        if (wholeLength - offset < ((float) this.viewWidth)) {
            offset = wholeLength - ((float) this.viewWidth);
        }
        return offset >= 0.0f ? offset : 0.0f;
    }

    /**
     * Inverse of getOffset. The offset is clamped to 0 through strip length minus view width, then
     * divided by that span; a strip that fits the view leaves progress unchanged.
     */
    private void setOffset(float offset) {
        float wholeLength = (float) getWholeLength();
        float maxLength = (float) getMaxLength();
        if (wholeLength > 0.0f && wholeLength > ((float) this.viewWidth)) {
            if (wholeLength - offset < ((float) this.viewWidth)) {
                offset = wholeLength - ((float) this.viewWidth);
            }
            if (offset < 0.0f) {
                offset = 0.0f;
            }
            this.progress = offset / (wholeLength - maxLength);
        }
    }

    /**
     * Play line x is progress times the visible length, clamped to that length.
     */
    private float getPlayLineOffset() {
        float maxLength = (float) getMaxLength();
        float offset = this.progress * maxLength;
        if (offset < 0.0f) {
            offset = 0.0f;
        }
        if (offset > maxLength) {
            return maxLength;
        }
        return offset;
    }

    private void setPlayLineOffset(float offset) {
        float maxLength = (float) getMaxLength();
        if (offset < 0.0f) {
            offset = 0.0f;
        }
        if (offset > maxLength) {
            offset = maxLength;
        }
        // Example: a 400 px view and a line dragged to 100 gives progress 0.25.
        this.progress = offset / maxLength;
    }

    /**
     * Keeps the next draw from reporting progress, so a host that set progress itself is not told
     * of its own change.
     */
    public void suppressProgress() {
        this.progressSuppressed = true;
        invalidate();
    }

    /**
     * Each fling step goes through setOffset, which clamps it and updates progress; frames are
     * posted until the scroller finishes.
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        boolean needsInvalidate = false;
        if (this.scroller.computeScrollOffset()) {
            float offset = (float) this.scroller.getCurrX();
            setOffset(offset);
            needsInvalidate = true;
        }
        if (needsInvalidate) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    public ArrayList<PhotoItem> getPhotos() {
        return this.photos;
    }

    public float getProgress() {
        return this.progress;
    }

    public TextOverlay getSelectedCaption() {
        return this.selectedCaption;
    }

    public TextOverlay getSelectedLetter() {
        return this.selectedLetter;
    }

    /**
     * Lays out from progress, draws visible thumbnails, the selection, the letters and the play
     * line, then reports the position to the listener.
     */
    @Override
    protected void onDraw(Canvas c) {
        super.onDraw(c);
        synchronized (this.lock) {
            boolean photoVisible = false;
            int count = getPhotoCount();
            // An empty strip is filled with a random colour and returns early, before the
            // suppression flag is cleared.
            if (count == 0) {
                Random random = new Random();
                c.drawRGB(random.nextInt(256), random.nextInt(256), random.nextInt(256));
                return;
            }
            // Offset and play line are rebuilt from progress here, so gesture and setter changes
            // appear only on the next draw.
            this.offset = getOffset();
            this.playLineOffset = getPlayLineOffset();
            // The slot under the play line gets the highlight border.
            int indexPlay = indexAtX(this.offset + this.playLineOffset);
            ThumbnailCache thumbnailCache = ThumbnailCache.getInstance();
            // Starts at the first slot at the scroll offset, skips slots still off the left and
            // stops at the first past the right edge.
            for (int i = indexAtX(this.offset); i < count; i++) {
                Bitmap thumb = thumbnailCache.getThumbnail(this.photos.get(i).getPath());
                RectF rect = getPhotoRect(i, this.offset);
                if (rect.right < 0.0f) {
                    continue;
                } else if (rect.left >= ((float) this.viewWidth)) {
                    break;
                } else {
                    // A missing or recycled thumbnail is skipped but still counts as visible, so
                    // the periodic redraw draws it once it is cached.
                    if (thumb != null && !thumb.isRecycled()) {
                        c.drawBitmap(thumb, bitmapSourceRect(thumb), rect, null);
                        c.drawText(String.format(Locale.US, "%d", i + 1), rect.centerX(), rect.top + this.indexPaint.getTextSize() + 5, this.indexPaint);
                        if (indexPlay == i && this.playLineVisible) {
                            c.drawRect(rect, this.borderPaint);
                        }
                        if (!this.visibleDeleteBtn) {
                        }
                    }
                    photoVisible = true;
                }
            }
            // Handles are drawn for at most one item, the caption taking precedence over the
            // letter.
            if (this.selectedCaption != null) {
                drawCaptionHandles(c, this.selectedCaption, this.offset);
            } else if (this.selectedLetter != null) {
                drawCaptionHandles(c, this.selectedLetter, this.offset);
            }
            // The origin letter is drawn pinned low, and every other letter except the selected
            // caption is drawn, but only while no letter is selected.
            TextOverlay orig = Project.getInstance().getLetterOrigin();
            if (orig != null && this.selectedLetter == null) {
                drawCaption(c, orig, this.offset, ContextCompat.getColor(getContext(), R.color.accent_trans), true);
            }
            if (this.selectedLetter == null) {
                for (LetterItem letter : Project.getInstance().getLetters()) {
                    if (letter != this.selectedCaption) {
                        drawCaption(c, letter, this.offset, -2013265920, false);
                    }
                }
            }
            if (this.playLineVisible) {
                this.playLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.back_teal));
                this.playLinePaint.setStrokeWidth((float) (this.frameWidth * 2));
                c.drawLine(this.playLineOffset, 0.0f, this.playLineOffset, (float) this.viewHeight, this.playLinePaint);
            }
            // With a selection the listener gets the item's start time; otherwise it gets progress
            // unless suppressed.
            if (this.listener != null) {
                if (this.selectedCaption != null || this.selectedLetter != null) {
                    if (this.selectedCaption != null) {
                        this.listener.onCaptionTimeChanged(this.selectedCaption.getStartTime());
                    } else if (this.selectedLetter != null) {
                        this.listener.onCaptionTimeChanged(this.selectedLetter.getStartTime());
                    }
                } else if (!this.progressSuppressed) {
                    this.listener.onProgressChanged(getProgress());
                }
            }
            // Redraw periodically while any photo is on screen
            if (photoVisible) {
                postInvalidateDelayed(100);
            }
            // Suppression lasts for one complete draw only.
            this.progressSuppressed = false;
        }
    }

    /**
     * Stores the spec sizes as given, whatever the measure mode.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        this.viewHeight = MeasureSpec.getSize(heightMeasureSpec);
    }

    /**
     * Every event goes to the gesture detector and the view always reports it handled, so it keeps
     * receiving the rest of the gesture.
     */
    @Override
    public boolean onTouchEvent(MotionEvent e) {
        this.gestureDetector.onTouchEvent(e);
        switch (e.getAction() & 255) {
            case 0:
                break;
            case 1:
                break;
            default:
                return true;
        }
        return true;
    }

    public void setListener(PhotoStreamListener listener) {
        this.listener = listener;
    }

    /**
     * A null list is ignored and the previous photos stay.
     */
    public void setPhotos(ArrayList<PhotoItem> photos) {
        synchronized (this.lock) {
            if (photos != null) {
                // A new list holding the same items, so later changes to the caller's list do not
                // affect drawing.
                this.photos = new ArrayList<>();
                this.photos.addAll(photos);
                invalidate();
            }
        }
    }

    /**
     * No redraw is requested; the value shows on the next draw.
     */
    public void setProgress(float progress) {
        synchronized (this.lock) {
            this.progress = progress;
        }
    }

    /**
     * Takes effect on the next draw and on the next touch-down hit test.
     */
    public void setVisiblePlayLine(boolean show) {
        this.playLineVisible = show;
    }

    public void setVisibleDeleteBtn(boolean show) {
        this.visibleDeleteBtn = show;
    }

    /**
     * Selecting hides the play line and clearing shows it again; the selected letter is kept as it
     * is.
     */
    public void setSelectedCaption(TextOverlay caption) {
        synchronized (this.lock) {
            if (caption == null) {
                this.selectedCaption = null;
                this.playLineVisible = true;
            } else {
                this.selectedCaption = caption;
                this.playLineVisible = false;
            }
            invalidate();
        }
    }

    /**
     * Same as setSelectedCaption for letters; while a letter is selected, the origin and other
     * letters are not drawn.
     */
    public void setSelectedLetter(TextOverlay caption) {
        synchronized (this.lock) {
            if (caption == null) {
                this.selectedLetter = null;
                this.playLineVisible = true;
            } else {
                this.selectedLetter = caption;
                this.playLineVisible = false;
            }
            invalidate();
        }
    }
}
