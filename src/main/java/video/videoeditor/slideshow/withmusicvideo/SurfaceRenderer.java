/*
 * Draws one frame of a photo slideshow with OpenGL ES 2.0 and turns taps and drags into selection,
 * move, scale and rotate actions on its items. On each onDraw, applyData copies settings from the
 * Project and, on the first frame or after a change, loadData rebuilds the photo, sticker and text
 * lists and loads their textures. The frame is then drawn in layers: a stencil mask for the border
 * frame, the current photo (or two photos during a transition) clipped to that mask, then
 * unclipped texts, stickers and the selection outline. The caller sets the selected item, the
 * playing flag and the time; the renderer resolves the selection to a sprite each frame. Events go
 * back to the caller as android.os.Message objects with EventType codes.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.os.Message;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The viewport, context, draw and setFilter members used below are not declared here, so they come
 * from the GlRenderer superclass; init, onDraw and release override its hooks.
 */
public class SurfaceRenderer extends GlRenderer {

    /**
     * All settings and items come from this object; while it is null, applyData does nothing and
     * onTap ignores taps.
     */
    private Project slideshowData;//슬라이드 쇼 데이터입니다
    private EventListener eventListener;//이벤트 리스너
    /**
     * Replaced every frame by applyData; glClearColor takes element 0 as its alpha argument and
     * elements 1 to 3 as red, green and blue.
     */
    private float[] backgroundColor = new float[]{1.0f, 1.0f, 1.0f, 1.0f};
    /**
     * frameSize and frameOffset are passed to drawFrameMask as the border size and corner value;
     * transitionType picks a case in drawPhotos, and values of 1 or less give no transition.
     */
    private int frameSize = 0;
    private int frameOffset = 0;
    private int transitionType = 0;
    /**
     * Playback time in milliseconds; getCurrentTime reads negative values as 0, but onTap ignores
     * taps while it is negative.
     */
    private long currentTime;//현재 시간
    /**
     * Set from outside; updateSelection resolves it to selectedSprite each frame and clears it
     * when no matching sprite exists.
     */
    private BaseItem selectedItem; //선택한 항목
    private boolean playing;//항목이 진행 중입니다
    /**
     * A value of -1 marks that no touch is in progress; resetTouch and init both restore it.
     */
    private float touchX;//터치한 x 값
    private float touchY;//터치한 y 값
    /**
     * rotating is set when a touch starts on the resize button and dragging when it starts on a
     * sticker; onTouchMove reads both and resetTouch clears them.
     */
    private boolean rotating;//회전
    private boolean dragging;//개체 이동
    /**
     * While false, the next applyData calls loadData even if the project reports no change.
     */
    private boolean dataLoaded;//슬라이드 쇼데이터가 로드되었는지 여부

    private ArrayList<PhotoItem> photos;//사진데이터
    /**
     * Quad sized to the whole viewport, used for the frame mask and the stencil passes around each
     * photo.
     */
    private QuadBuffer imageQuad;
    /**
     * A single sprite shared by the outgoing and incoming photos; getSpriteFor rebinds it to the
     * item to draw.
     */
    private SpriteItem photoSprite;//사진
    private ArrayList<SpriteItem> stickers;//스티커
    private ArrayList<OverlayItem> texts;//글자
    /**
     * Turns text into line bitmaps for both the timed texts and textOverlay; release sets it to
     * null.
     */
    private TextRenderer subtitleBuilder;//글자작성자
    private SpriteItem resizeButton;//크기변경 버튼
    private SpriteItem closeButton;//닫기 버튼
    private FrameShape frameShape;//정모양
    private QuadBuffer borderQuad;
    private ShapeBuffer outlineBuffer;//선택 윤곽선
    private ShapeBuffer gridLines;// 그리드선
    /**
     * The sprite that selectedItem maps to, resolved in updateSelection; null means nothing is
     * selected.
     */
    private SpriteItem selectedSprite;//선택한 항목
    /**
     * Scratch rectangle reused by the outline and shadow drawing, so neither allocates per frame.
     */
    private RectF tempRect;//임시 사각형
    /**
     * The single scrolling text built from getLetterOrigin; null when the project has none.
     */
    private OverlayItem textOverlay;//글자입니다

    public SurfaceRenderer(Context context) {
        super(context);
        subtitleBuilder = new TextRenderer(context);//글자와 문자를 받아 갖는 클래스
    }

    /**
     * @return 사진의 전시기간을 보도한다
     */
    private int getPhotoDuration() {
        // Falls back to 1000 ms when there is no project or its duration is zero or negative, so
        // the divisions in photoIndexAt and drawPhotos never divide by zero.
        if(slideshowData == null)//사진데이터가 없는경우
            return 1000;
        int duration = slideshowData.getPhotoDuration();
        return (duration <= 0) ? 1000 : duration;
    }

    public void setSlideshowData(Project slideshowData) {//프로젝트 데이터정비
        this.slideshowData = slideshowData;
    }

    public void setEventListener(EventListener eventListener) {//이벤트 리스너정비
        this.eventListener = eventListener;
    }

    public void setSelected(BaseItem selectedItem) {//선택아이탬정비
        this.selectedItem = selectedItem;
    }

    public void setPlaying(boolean playing) {//진행중정비
        this.playing = playing;
    }

    public void setCurrentTime(long currentTime) {//현재시간정비
        this.currentTime = currentTime;
    }

    /**
     * Ends a gesture: after this, onTouchMove only moves a sticker again once onTouchBegin sets
     * dragging or rotating.
     */
    public void resetTouch() {//초기화
        touchX = -1.0f;
        touchY = -1.0f;
        rotating = false;
        dragging = false;
    }

    /**
     * Resets per-session state. The close and resize buttons are created once and survive later
     * init calls. stickers, texts and textOverlay are dropped, and dataLoaded is cleared, so the
     * next onDraw reloads everything through loadData.
     */
    @Override
    protected void init() {
        selectedSprite = null;//요소초기화
        currentTime = 0L;
        touchX = -1.0f;
        touchY = -1.0f;
        rotating = false;
        dragging = false;
        dataLoaded = false;
        playing = false;

        tempRect = new RectF();//임시적인 직사각형을 창조한다

        if(closeButton == null) {
            Sticker button = new Sticker(R.drawable.sticker_close, context.getResources().getResourceEntryName(R.drawable.sticker_close));
            closeButton = new SpriteItem(button);
        }

        if(resizeButton == null) {
            Sticker button = new Sticker(R.drawable.sticker_resize, context.getResources().getResourceEntryName(R.drawable.sticker_resize));//크기변경 버튼
            resizeButton = new SpriteItem(button);
        }

        stickers = null;
        texts = null;
        textOverlay = null;

    }

    /**
     * applyData runs first because loadData may replace photos, stickers and texts.
     * updateSelection must see those new lists before anything is drawn.
     */
    @Override
    protected void onDraw() {
        applyData();

        // With no photos, nothing is drawn at all, not even the background clear.
        if(photos == null || photos.isEmpty()) {
            Logger2.error("Photos is Null");
            return;
        }
        updateSelection();//선택갱신

        GLES20.glDisable(GLES20.GL_DEPTH_TEST);//깊이테스트 사용불가

        GLES20.glClearColor(backgroundColor[1], backgroundColor[2], backgroundColor[3], backgroundColor[0]);//rgb비률
        GLES20.glClearStencil(0);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_STENCIL_BUFFER_BIT);
        GLES20.glColorMask(true, true, true, true);

        // The stencil test is on only for the frame mask and the photos; texts, stickers and
        // outlines are drawn after it is disabled, so the frame never clips them.
        GLES20.glEnable(GLES20.GL_STENCIL_TEST);//어떤부분을 숨으로써 그것을 볼수없게 한다
        drawFrameMask(frameSize, frameOffset);//틀 불러오기

        drawPhotos();
        GLES20.glDisable(GLES20.GL_STENCIL_TEST);

        drawTexts();
        drawTimedTexts();
        drawStickers();

        drawSelectionOutline();

    }

    /**
     * Frees the text bitmap held by subtitleBuilder; text drawing needs it, so nothing should be
     * drawn after this.
     */
    @Override
    protected void release() {

        if(subtitleBuilder != null) {
            subtitleBuilder.recycleBitmap();
            subtitleBuilder = null;
        }
    }

    /**
     * Result goes out as a message, not a return value. SELECT_ITEM carries the hit item or null,
     * and CLOSE_ITEM carries the selected item when its close button is hit.
     */
    public void onTap(float x, float y) {
        if(slideshowData == null || currentTime < 0L)
            return;

        BaseItem selItem = null;

        // With nothing selected, the hit order is stickers, timed texts, the overlay, then the
        // photo on screen, so a tap yields a selection whenever photos are loaded.
        if(selectedSprite == null) {
            SpriteItem sprite = findStickerAt(x, y);
            if(sprite == null)
                sprite = findTextAt(x, y);
            if(sprite == null)
                sprite = hitTestText(x, y);
            if(sprite == null) {
                if(photos == null || photos.isEmpty())
                    return;
                // Falls back to the photo shown at the current time, so a tap on empty space
                // selects the current photo.
                int index = photoIndexAt(getCurrentTime());
                selItem = photos.get(index);
            } else
                selItem = sprite.getItem();
        } else {
            // With a selection, only the close button or, for a sticker, another sticker counts as
            // a hit; every other tap leaves selItem null and the SELECT_ITEM message clears the
            // selection.
            BaseItem item = selectedSprite.getItem();
            if(item instanceof Sticker) {
                if(closeButton.hitTest(x, y)) {
                    postMessage(EventType.CLOSE_ITEM, item);
                    return;
                }
                SpriteItem sprite = findStickerAt(x, y);
                if(sprite != null) {
                    selItem = sprite.getItem();
                }
            } else if(item instanceof LetterItem) {
                if(closeButton.hitTest(x, y)) {
                    postMessage(EventType.CLOSE_ITEM, item);
                    return;
                }
            }
        }
        postMessage(EventType.SELECT_ITEM, selItem);
    }

    /**
     * Runs every frame. Stickers and texts are matched by identity with the items held in their
     * sprites. If nothing matches, selectedItem is cleared. A selected photo that is no longer the
     * one on screen is replaced by posting SELECT_ITEM for the current photo, so during playback
     * the selection follows the slideshow.
     */
    private void updateSelection() {

        if(selectedItem == null) {
            selectedSprite = null;
        } else if(selectedItem instanceof Sticker) {
            if(stickers != null && stickers.size() > 0) {
                for (SpriteItem sprite : stickers) {
                    if(selectedItem == sprite.getItem()) {
                        selectedSprite = sprite;
                        break;
                    }
                }
            }
            if(selectedSprite == null) {
                selectedItem = null;
            }
        } else if(selectedItem instanceof TextOverlay) {
            // textOverlay is checked before the timed texts and returns at once when it holds the
            // selected item.
            if((textOverlay != null)) {
                TextOverlay overlay = (TextOverlay) textOverlay.getItem();
                if((overlay != null) && (selectedItem == overlay)) {
                    selectedSprite = textOverlay;
                    return;
                }
            }
            if(texts != null && texts.size() > 0) {
                for (OverlayItem item : texts) {
                    if(selectedItem == (item.getItem())) {
                        selectedSprite = item;
                        break;
                    }
                }
            }
            if(selectedSprite == null) {
                selectedItem = null;
            }
        } else if(selectedItem instanceof PhotoItem) {
            int index = photoIndexAt(getCurrentTime());
            // photos is non-empty here because onDraw returns earlier when it is null or empty.
            BaseItem curItem = photos.get(index);
            if(curItem != selectedItem) {
                postMessage(EventType.SELECT_ITEM, curItem);//선택된 요소 보여줌
            } else {
                selectedSprite = getSpriteFor(curItem);
            }
        }
    }

    /**
     * Reuses photoSprite and clears its transform, so callers must set scale and translation after
     * this call, not before.
     */
    private SpriteItem getSpriteFor(BaseItem item) {
        if(photoSprite == null) {
            photoSprite = new SpriteItem(item);
        } else if(photoSprite.getItem() != item) {
            photoSprite.setItem(item);
        }
        photoSprite.resetTransform();
        return photoSprite;
    }

    /**
     * Searches from the end of the list because drawStickers draws in list order, so the last
     * sticker is on top and should win the hit.
     */
    private SpriteItem findStickerAt(float x, float y) {
        if(stickers == null)
            return null;
        for (int index = stickers.size() - 1; index >= 0; index--) {
            SpriteItem sprite = stickers.get(index);
            if(sprite.hitTest(x, y))
                return sprite;
        }
        return null;
    }

    /**
     * Maps time to a photo by whole durations, clamped to the list. Example: with a 3000 ms
     * duration and 5 photos, 7500 ms gives 7500/3000 = 2, and 20000 ms gives 6, clamped to 4. The
     * list must not be empty.
     */
    private int photoIndexAt(long ptime) {//현재 사진 시간
        ArrayList<PhotoItem> items = photos;
        int index = ((int) ptime) / getPhotoDuration();
        if(index >= items.size())
            index = items.size() - 1;
        if(index < 0) {
            index = 0;
        }
        return index;
    }

    private long getCurrentTime() {
        return (currentTime < 0L) ? 0L : currentTime;
    }

    /**
     * Settings are copied every frame so edits show at once. The costly texture reload runs only
     * on the first frame or when the project is marked modified.
     */
    private void applyData() {
        if(slideshowData != null) {
            backgroundColor = slideshowData.getBackgroundColorArray(backgroundColor);
            frameSize = slideshowData.getBorderSize();//틀
            frameOffset = slideshowData.getCornerSize();//정점부분 등등
            transitionType = slideshowData.getTransition();//전환효과
            setFilter(slideshowData.getFilter());//필터
            if(slideshowData.isModified() || !dataLoaded) {//슬라이드 쇼 데이터 로드
                Logger2.debug("LoadData!!");
                loadData(slideshowData);
            }
        }
    }

    /**
     * sendToTarget queues the message to the listener's Handler, so the receiver acts on it later,
     * not inside this call; with no listener, events are dropped.
     */
    private void postMessage(int what, Object param) {//메시지 전달
        if(eventListener != null) {
            Message message = eventListener.obtainMessage(what, param);
            message.sendToTarget();
        }
    }

    private void postIntMessage(int what, int param) {//메시지 전달
        if(eventListener != null) {
            Message message = eventListener.obtainMessage(what, Integer.valueOf(param));
            message.sendToTarget();
        }
    }

    //mains 사진을 디스플레이하는 부분
    private void drawPhotos() {
        // Colour writes are off during the stencil passes; drawStencilMasked turns them on only
        // while the sprite itself is drawn, then turns them off again.
        GLES20.glColorMask(false, false, false, false);///색상

        ArrayList<PhotoItem> items = photos;
        long currentTime = getCurrentTime();//사진의 주기시간
        int duration = getPhotoDuration();
        int type = transitionType;
        int index = photoIndexAt(currentTime);//사진의 시간으로부터 얻은 사진차례수
        float length = duration;
        float delta = currentTime % length;
        // The transition window is a quarter of the duration, capped at 500 ms. Example: 3000 ms
        // gives 750 ms, and 4000 ms gives 1000 ms, capped to 500 ms.
        float maxDelta = length / 4.0f;//기초시간보다 1/4배 큰시간
        if(maxDelta > 500.0f) {
            maxDelta = 500.0f;
        }

        // hasNext and hasPrev keep the first photo from blending in from before and the last from
        // blending out.
        boolean hasNext = (index < ((items.size() - 1)));
        boolean hasPrev = (index > 0);
        boolean isEven = (index % 2) == 0;
        BaseItem outgoing = null, incoming = null;
        float outX = 0, outY = 0, inX = 0, inY = 0;
        float outScale = 1, inScale = 1;
        float outAlpha = 1, inAlpha = 1;
        // Two photos are blended only while playing with a transition type above 1; otherwise
        // outgoing stays null and the fallback below draws just the current photo.
        if(playing && type > 1) {
            // Second half of a blend: the last maxDelta ms of a photo. Example: with a 3000 ms
            // duration and maxDelta 750, this applies when delta is above 2250.
            if(hasNext && (delta > (length - maxDelta))) {//다음사진으로 전환
                outgoing = items.get(index);
                incoming = items.get(index + 1);
                // Rises from 0 to 1 over the window. Example: delta 2625 gives (750 - 375) / 750 =
                // 0.5.
                float ratio = (maxDelta - (length - delta)) / maxDelta;
                if(ratio > 1.0f) ratio = 1.0f;
                switch (type) {
                    // Slides both photos together: the outgoing photo moves from 0 to centerX and
                    // the incoming photo follows one viewport width behind it. The first-half case
                    // 2 below continues from those same positions.
                    case 2:
                        outX = viewport.getCenterX() * ratio;
                        inX = outX - viewport.getWidth();
                        break;
                    case 3: {
                        float shift = viewport.getCenterX() * ratio;
                        inX = -(shift - viewport.getWidth());
                        outX = -shift;
                        break;
                    }
                    case 4:
                        outY = viewport.getCenterY() * ratio;
                        inY = outY - viewport.getHeight();
                        break;
                    case 5: {
                        float shift = viewport.getCenterY() * ratio;
                        outY = -shift;
                        inY = -(shift - viewport.getHeight());
                        break;
                    }
                    // Cases 6 to 9 move only the incoming photo in from one side, and the outgoing
                    // photo stays still.
                    case 6:
                        inX = viewport.getCenterX() * ratio - viewport.getWidth();
                        break;
                    case 7:
                        inX = -(viewport.getCenterX() * ratio - viewport.getWidth());
                        break;
                    case 8:
                        inY = viewport.getCenterY() * ratio - viewport.getHeight();
                        break;
                    case 9:
                        inY = -(viewport.getCenterY() * ratio - viewport.getHeight());
                        break;
                    // Incoming scale grows from 0 to 0.5 while outgoing shrinks from 1 to 0.5; the
                    // first-half case 10 continues from 0.5.
                    case 10:
                        inScale = ratio / 2.0f;
                        outScale = 1.0f - inScale;
                        break;
                    case 11:
                        inX = viewport.getCenterX() * ratio - viewport.getWidth();
                        outScale = 1.0f - ratio / 2.0f;
                        break;
                    // Zoom over the whole photo duration: on even indexes the outgoing photo grows
                    // from 1.0 toward 1.2, and on odd ones it shrinks from 1.2 toward 1.0.
                    case 13: {
                        float zoomRatio = delta / length;
                        if(isEven) {
                            outScale = zoomRatio * 0.2f + 1.0f;
                            inScale = 1.2f;
                        } else {
                            outScale = 1.2f - zoomRatio * 0.2f;
                        }
                        break;
                    }
                    default:
                        break;
                }
                // Alphas meet at 0.5 at the photo boundary: here incoming goes from 0 to 0.5, and
                // in the first-half branch it goes on from 0.5 to 1. This keeps the blend
                // continuous across the index change.
                inAlpha = ratio / 2.0f;
                outAlpha = 1.0f - inAlpha;
            } else if(hasPrev && !(delta >= maxDelta)) {//이전사진에서 전환
                outgoing = items.get(index - 1);
                incoming = items.get(index);
                // Example: with maxDelta 750, delta 300 gives a ratio of 0.4.
                float ratio = delta / maxDelta;
                if(ratio > 1.0f) ratio = 1.0f;
                switch (type) {
                    case 2: {
                        float shift = viewport.getCenterX() * ratio;
                        inX = shift - viewport.getCenterX();
                        outX = viewport.getCenterX() + shift;
                        break;
                    }
                    case 3: {
                        float shift = viewport.getCenterX() * ratio;
                        inX = -(shift - viewport.getCenterX());
                        outX = -(viewport.getCenterX() + shift);
                        break;
                    }
                    case 4: {
                        float shift = viewport.getCenterY() * ratio;
                        inY = shift - viewport.getCenterY();
                        outY = viewport.getCenterY() + shift;
                        break;
                    }
                    case 5: {
                        float shift = viewport.getCenterY() * ratio;
                        inY = -(shift - viewport.getCenterY());
                        outY = -(viewport.getCenterY() + shift);
                        break;
                    }
                    case 6:
                        inX = viewport.getCenterX() * ratio - viewport.getCenterX();
                        break;
                    case 7:
                        inX = -(viewport.getCenterX() * ratio - viewport.getCenterX());
                        break;
                    case 8:
                        inY = viewport.getCenterY() * ratio - viewport.getCenterY();
                        break;
                    case 9:
                        inY = -(viewport.getCenterY() * ratio - viewport.getCenterY());
                        break;
                    case 10: {
                        float half = ratio / 2.0f;
                        inScale = half + 0.5f;
                        outScale = 0.5f - half;
                        break;
                    }
                    case 11:
                        inX = viewport.getCenterX() * ratio - viewport.getCenterX();
                        outScale = 0.5f - ratio / 2.0f;
                        break;
                    case 13: {
                        float zoomRatio = delta / length;
                        if(isEven) {
                            inScale = zoomRatio * 0.2f + 1.0f;
                        } else {
                            inScale = 1.2f - zoomRatio * 0.2f;
                            outScale = 1.2f;
                        }
                        break;
                    }
                    default:
                        break;
                }
                float half = ratio / 2.0f;
                outAlpha = 0.5f - half;
                inAlpha = half + 0.5f;
            } else {
                // Between the two windows only the current photo is drawn; type 13 keeps its slow
                // zoom going there.
                outgoing = items.get(index);
                if(type == 13) {
                    float zoomRatio = delta / length;
                    outScale = isEven ? zoomRatio * 0.2f + 1.0f : 1.2f - zoomRatio * 0.2f;
                }
            }
        }

        //기본적으로 그리기 위한 PhotoItem이 없으면 현재 항목으로 대체합니다.
        if(outgoing == null && incoming == null) {
            // Reached when not playing or when the transition type is 1 or less, since then
            // neither branch above sets a photo.
            outgoing = items.get(index);
        }

        // The outgoing photo is drawn first so the incoming one lands on top. Each call to
        // getSpriteFor rebinds the shared sprite, which is why scale is set after it.
        if(outgoing != null) {
            SpriteItem sprite = getSpriteFor(outgoing);
            sprite.setScaleX(outScale);
            sprite.setScaleY(outAlpha);
            drawStencilMasked(sprite, outX, outY);
        }

        if(incoming != null) {
            SpriteItem sprite = getSpriteFor(incoming);
            sprite.setScaleX(inScale);
            sprite.setScaleY(inAlpha);
            drawStencilMasked(sprite, inX, inY);
        }

        GLES20.glColorMask(true, true, true, true);
    }

    //스텐실로 표시된 틀 안에만 스프라이트를 그린다
    private void drawStencilMasked(SpriteItem sprite, float x, float y) {
        // Three stencil passes per sprite. In the first, the shifted full-screen quad raises
        // pixels inside the frame (stencil 1) to 2, with colour off. In the second, the sprite is
        // drawn only where the stencil is 2. In the third, the same quad lowers those pixels back
        // to 1. This clips each photo to both the frame and its own shifted screen rectangle, and
        // leaves the mask ready for the next photo.
        GLES20.glStencilFunc(GLES20.GL_EQUAL, 1, 3);
        GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_INCR, GLES20.GL_INCR);
        drawQuadAt(x, y);
        GLES20.glColorMask(true, true, true, true);
        GLES20.glStencilFunc(GLES20.GL_EQUAL, 2, 3);
        GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_KEEP, GLES20.GL_KEEP);
        sprite.translate(x, y);
        draw(sprite);
        GLES20.glColorMask(false, false, false, false);
        GLES20.glStencilFunc(GLES20.GL_EQUAL, 2, 3);
        GLES20.glStencilOp(GLES20.GL_KEEP, GLES20.GL_DECR, GLES20.GL_DECR);
        drawQuadAt(x, y);
    }

    /**
     * Stickers are hidden while anything other than a sticker is selected.
     */
    private void drawStickers() {
        if(stickers == null || stickers.size() == 0)
            return;
        if((selectedSprite != null) && !(selectedSprite.getItem() instanceof Sticker))
            return;
        // odd is toggled for each sticker and passed to animateSticker.
        boolean odd = false;
        for (SpriteItem sprite : stickers) {
            animateSticker(sprite, odd);
            odd = !odd;
        }
    }

    private void animateSticker(SpriteItem sprite, boolean odd) {
        Sticker item = (Sticker) sprite.getItem();
        // The sticker duration must be non-zero, since a long modulo by zero throws
        // ArithmeticException. Starting at half a period, the ratio runs forward on even rounds
        // and backward on odd ones. Example: with a 1000 ms duration at time 700, time is 1200,
        // the ratio is 0.2 and round 1 flips it to 0.8.
        long delta = item.getDuration();
        long time = getCurrentTime() + (delta / 2);
        float ratio = ((float) (time % delta)) / delta;//비률
        long round = time / delta;
        if((round % 2) != 0) {
            ratio = 1.0f - ratio;
        }
        float tx = 0, ty = 0;
        sprite.resetTransform();
        // Effect 1 swings sideways by ±12.5 px, effect 2 swings up and down by ±12.5 px, effect 3
        // scales between 0.8 and 1.2, and effect 4 sets scaleY from 0.1 to 1.1.
        switch (item.getEffect()) {
            case 1:
                tx = (ratio - 0.5f) * 25;
                sprite.translate(tx, 0);
                break;
            case 2:
                ty = (ratio - 0.5f) * 25;
                sprite.translate(0, ty);
                break;
            case 3:
                sprite.setScaleX((ratio - 0.5f) * 2 * 0.2f + 1);
                break;
            case 4:
                sprite.setScaleY(ratio + 0.1f);
                break;

            default:
                break;
        }

        draw(sprite);
    }

    /**
     * Timed texts are hidden while something other than a LetterItem is selected. The selected one
     * gets an outline and close button after its lines are drawn.
     */
    private void drawTimedTexts() {
        if(texts == null || texts.size() == 0)
            return;
        if((selectedSprite != null) && !(selectedSprite.getItem() instanceof LetterItem))
            return;

        long currentTime = getCurrentTime();
        for (OverlayItem sprite : texts) {
            LetterItem item = (LetterItem) sprite.getItem();
            long startTime = item.getStartTime();
            long endTime = item.getEndTime();
            // The interval is half-open: a text ending at 5000 ms is not drawn at 5000 ms itself.
            if((startTime <= currentTime) && (currentTime < endTime)) {
                layoutTextLines(sprite, currentTime);
                if(selectedSprite != null) {
                    BaseItem selected = selectedSprite.getItem();
                    if((selected instanceof LetterItem)) {
                        if(item == selected) {
                            OverlayItem overlay = (OverlayItem) selectedSprite;
                            drawTextOutline(overlay);
                        }
                    }
                }
            }
        }
    }

    //시간에 맞춘 글자를 줄마다 애니메이션과 함께 그린다
    private void layoutTextLines(OverlayItem sprite, long time) {
        LetterItem item = (LetterItem) sprite.getItem();

        // Line bitmaps are rebuilt only when the item is dirty, wrapped to the viewport width
        // minus 10 px. markClean stops a rebuild on every frame.
        if(item.isDirty()) {
            subtitleBuilder.applyStyle(item);
            ArrayList<String> lines = subtitleBuilder.wrapText(item.getText(), viewport.getWidth() - 10);
            ArrayList<TextLine> list = new ArrayList<>();
            for (String line : lines) {
                list.add(createTextLine(subtitleBuilder.renderToBitmap(line), subtitleBuilder.getTextWidth(), subtitleBuilder.getTextHeight()));
            }
            sprite.setLines(list);
            item.markClean();
        }

        sprite.layout();

        List<TextLine> list = sprite.getLines();
        if(list == null) {
            Logger2.error("Subtile texture null!!");
            return;
        }
        // x and y are half the sprite size; they centre lines within the block and set how far the
        // slide-in effects travel.
        float x = sprite.getWidth() / 2.0f;
        float y = sprite.getHeight() / 2.0f;
        // When the half-width would push the text past the left or right edge, item.translate is
        // called with the overshoot.
        if((item.getPosX() - x) < 0) {
            item.translate(item.getPosX() - x, 0);
        }
        if(item.getPosX() + x > viewport.getWidth()) {
            item.translate(item.getPosX() + x - viewport.getWidth(), 0);
        }

        int h = 0;
        float py = 0;
        int count = list.size();
        for (int index = 0; index < count; index++) {
            TextLine line = list.get(index);
            int tw = line.getWidth();
            int th = line.getHeight();
            int tx = tw / 2;
            float px;
            // Alignment 0 puts each line's left edge at 0, 1 centres it, and any other value
            // aligns it to the right edge of the sprite width.
            if(item.getAlignment() == 0) {
                px = tx;
            } else if(item.getAlignment() == 1) {
                px = x;
            } else {
                px = sprite.getWidth() - tx;
            }

            py += (h + th) / 2;
            sprite.setLine(line);
            sprite.resetTransform();
            sprite.translate(-px, -py);
            sprite.translate(x, y);

            float progress = 1.0f;
            float zoom = 1.0f;
            float rotation = 0;
            float dx = 0;
            float dy = 0;
            // Entry effects run only while playing, for the first getDuration ms after startTime.
            // Otherwise progress stays 1, so the line is drawn in place at full size.
            if(playing && time > 0 && item.getEffect() != 0) {
                long startTime = item.getStartTime();
                float animDuration = item.getDuration();
                long elapsed = time - startTime;
                // Effects 1 to 4 slide in by up to half the block's height or width, 6 zooms from
                // 0, and 7 turns lines by ±45° alternately.
                if(elapsed >= 0 && elapsed < animDuration) {
                    progress = elapsed / animDuration;
                    if(progress > 1.0f) progress = 1.0f;
                    switch (item.getEffect()) {
                        case 1:
                            dy = (1.0f - progress) * y;
                            break;
                        case 2:
                            dy = (1.0f - progress) * -y;
                            break;
                        case 3:
                            dx = (1.0f - progress) * x;
                            break;
                        case 4:
                            dx = (1.0f - progress) * -x;
                            break;
                        case 6:
                            zoom = progress;
                            break;
                        case 7:
                            rotation = (1.0f - progress) * ((index % 2 != 0) ? -45.0f : 45.0f);
                            break;
                        default:
                            break;
                    }
                }
            }
            sprite.setRotation(rotation);
            sprite.setZoom(zoom);
            sprite.setScaleY(progress);
            sprite.translate(-dx, -dy);
            draw(sprite);
            h = th;
        }
    }

    /**
     * Draws the scrolling text. While paused it sits at a fixed spot. While playing it rises at 50
     * px per item duration and fades out in its last 200 ms.
     */
    private void drawTexts() {
        if(textOverlay == null)
            return;
        if((selectedSprite != null)) {
            BaseItem item = selectedSprite.getItem();
            // The overlay is drawn when nothing is selected, or when the selection is a
            // TextOverlay that is not a LetterItem.
            if(!(item instanceof TextOverlay) || (item instanceof LetterItem)) {
                return;
            }
        }
        TextOverlay item = (TextOverlay) textOverlay.getItem();

        if(item.isDirty()) {//새로 설정함?
            subtitleBuilder.applyStyle(item);
            String text = item.getText();
            // Text is wrapped to 15 px less than the viewport width, and the same width is used
            // below for centring and right alignment.
            int maxWidth = viewport.getWidth() - 15;
            ArrayList<String> lines = subtitleBuilder.wrapText(text, maxWidth);
            ArrayList<TextLine> list = new ArrayList<>();
            for (String line : lines) {
                TextLine textLine = createTextLine(subtitleBuilder.renderToBitmap(line), subtitleBuilder.getTextWidth(), subtitleBuilder.getTextHeight());
                list.add(textLine);
            }
            textOverlay.setLines(list);
            item.markClean();
        }

        textOverlay.layout();

        List<TextLine> list = textOverlay.getLines();
        int maxWidth = viewport.getWidth() - 15;
        float x = maxWidth / 2.0f;
        float y = textOverlay.getHeight() / 2.0f;
        if((item.getPosX() - x) < 0) {
            item.translate(item.getPosX() - x, 0);
        }
        if(item.getPosX() + x > viewport.getWidth()) {
            item.translate(item.getPosX() + x - viewport.getWidth(), 0);
        }

        // While paused, a darker shadow band (alpha 0xAA) marks an active selection; the lighter
        // band at the end (0x44) is used when nothing is selected.
        if(!playing && selectedSprite != null) {
            drawTextShadow(textOverlay, 0xAA000000);
        }

        int h = 0;
        float py = 0;
        int count = list.size();
        // Scroll speed in px per ms. Example: a 5000 ms duration gives 50/5000 = 0.01, so after
        // 2500 ms the text has moved 25 px.
        float spdv = 50;
        spdv = spdv / item.getDuration();
        long icurrentTime = getCurrentTime();

        for (int index = 0; index < count; index++) {
            TextLine line = list.get(index);
            int tw = line.getWidth();
            int th = line.getHeight();
            int tx = tw / 2;
            float px = 0;
            if(item.getAlignment() == 0) {
                px = tx;
            } else if(item.getAlignment() == 1) {
                px = x;
            } else {
                px = maxWidth - tx;
            }

            py += (h + th) / 2;
            textOverlay.setLine(line);
            textOverlay.resetTransform();
            textOverlay.translate(-px, -py);
            textOverlay.translate(x, y);

            // Paused: every line is moved up by (centerY + height/2 - 150) so the text shows at a
            // fixed spot.
            if(!playing) {
                float xoffset = 0;
                float yoffset = (viewport.getCenterY() + textOverlay.getHeight() / 2) - 150;
                textOverlay.translate(xoffset, -yoffset);
                draw(textOverlay);
            } else if(playing && (icurrentTime > 0)) {
                float ytoff = viewport.getCenterY() + textOverlay.getHeight() / 2;
                long startTime = item.getStartTime();
                long endTime = item.getEndTime();
                long deltaTime = icurrentTime - startTime;
                // Before the start time the method returns at once, so no lines and no shadow are
                // drawn.
                if(deltaTime < 0) {
                    return;
                }
                textOverlay.translate(0, -(ytoff - spdv * deltaTime));
                textOverlay.setScaleY(1);
                // Fades over the last 200 ms. Example: with 100 ms left, scaleY is 100/200 = 0.5.
                if((icurrentTime < (endTime - 200.0f))) {
                    // 끝나기 200ms 전까지는 그대로 둔다
                } else if(icurrentTime < endTime) {
                    float alpha = (endTime - icurrentTime) / 200.0f;
                    textOverlay.setScaleY(alpha);
                } else if(icurrentTime > endTime) {
                    textOverlay.setScaleY(0);
                    return;
                }
                // A line is drawn only while its y lies within one text height beyond the top or
                // bottom of the viewport.
                if((textOverlay.getY() > (0 - textOverlay.getHeight())) && (textOverlay.getY() < (viewport.getHeight() + textOverlay.getHeight()))) {
                    draw(textOverlay);
                }//스크린 범위 안에서만 그림
            }
            h = th;
        }

        if((selectedSprite == null) && !playing) {
            drawTextShadow(textOverlay, 0x44000000);
        }
    }

    /**
     * Draws a red box 10 px outside the text bounds and puts the close button at its top-left
     * corner, where onTap tests for it.
     */
    private void drawTextOutline(OverlayItem sprite) {
        if(outlineBuffer == null) {
            outlineBuffer = new ShapeBuffer(10);
        }

        outlineBuffer.setColor(0xFFFF0000);
        outlineBuffer.setMode(GLES20.GL_LINE_STRIP);
        // The vertices array from getVertices is filled in place; it holds 10 floats, which is 5
        // points, and the last point repeats the first to close the line strip.
        outlineBuffer.setVertices(null);

        float[] vertices = outlineBuffer.getVertices();
        tempRect.set(sprite.getTextBounds());
        tempRect.inset(-10, -10);
        vertices[0] = tempRect.left;//윤곽선 선분좌표
        vertices[1] = tempRect.top;
        vertices[2] = tempRect.left;
        vertices[3] = tempRect.bottom;
        vertices[4] = tempRect.right;
        vertices[5] = tempRect.bottom;
        vertices[6] = tempRect.right;
        vertices[7] = tempRect.top;
        vertices[8] = tempRect.left;
        vertices[9] = tempRect.top;

        draw(outlineBuffer);
        closeButton.setPosition(tempRect.left, tempRect.top);
        draw(closeButton);
    }

    /**
     * A selected photo gets a grid, and a selected sticker gets a border with close and resize
     * buttons; text outlines are drawn in drawTimedTexts.
     */
    private void drawSelectionOutline() {
        if(selectedSprite != null) {
            BaseItem item = selectedSprite.getItem();
            if(item instanceof PhotoItem) {
                drawGrid();
            } else if(item instanceof Sticker) {
                drawSelectedBorder();
            }
        }
    }

    /**
     * Draws one horizontal segment the width of the screen and steps it eight times by height/8,
     * giving nine lines. It then turns the segment 90° and steps it by width/8.
     */
    private void drawGrid() {
        if(gridLines == null) {
            gridLines = new ShapeBuffer(4);
            gridLines.setColor(0x55FF4081);
            gridLines.setMode(GLES20.GL_LINE_LOOP);
        }

        int verticalLines = 8;
        int horizontalLines = 8;
        int width = viewport.getWidth();
        int height = viewport.getHeight();

        float[] vertices = gridLines.getVertices();
        float dv = -width / 2;
        float dh = width / 2;
        vertices[0] = dv;
        vertices[1] = 0;
        vertices[2] = dh;
        vertices[3] = 0;
        // Integer division: a 1080 px width gives a 135 px step.
        dv = width / verticalLines;
        dh = height / horizontalLines;

        gridLines.setRotation(0);
        gridLines.setOffset(viewport.getCenterX(), 0);
        draw(gridLines);
        for (int dx = 0; dx < verticalLines; dx++) {
            gridLines.translate(0, -dh);
            draw(gridLines);
        }

        gridLines.setRotation(90);
        gridLines.setOffset(0, viewport.getCenterY());
        draw(gridLines);
        for (int dx = 0; dx < horizontalLines; dx++) {
            gridLines.translate(-dv, 0);
            draw(gridLines);
        }
    }

    /**
     * Size and offset are reset on every call, so any translate from earlier use is discarded.
     */
    private QuadBuffer getImageQuad() {
        if(imageQuad == null) {
            imageQuad = new QuadBuffer();
        }
        imageQuad.setColorMatrix(1, 0, 1, 0, 0);
        imageQuad.setSize(viewport.getWidth(), viewport.getHeight());
        imageQuad.setOffset(viewport.getCenterX(), viewport.getCenterY());
        return imageQuad;
    }

    /**
     * Writes stencil value 1 wherever the frame's inner area is drawn, with colour writes off.
     * With no corner value it is one rectangle. Otherwise two rectangles, one narrowed by bw on
     * the left and right and one on the top and bottom, plus FrameShape drawn at points inset by
     * bw + borderSize from each corner.
     */
    private void drawFrameMask(int borderSize, int borderWidth) {
        GLES20.glColorMask(false, false, false, false);
        GLES20.glStencilFunc(GLES20.GL_ALWAYS, 1, 1);
        GLES20.glStencilOp(GLES20.GL_REPLACE, GLES20.GL_REPLACE, GLES20.GL_REPLACE);

        if(frameShape == null) {
            frameShape = new FrameShape();
        }

        int max = 320;
        // Example: a border of 10 becomes 16 after scale, and a corner value of 10 gives bw = (320
        // - 16) * 10 / 100 = 30.
        borderSize = scale(borderSize);
        int bw = (max - borderSize) * borderWidth / 100;

        int width = viewport.getWidth();
        int height = viewport.getHeight();

        width -= (2 * borderSize);
        height -= (2 * borderSize);

        QuadBuffer buffer = getImageQuad();
        buffer.setOffset(viewport.getCenterX(), viewport.getCenterY());
        if(bw <= 0) {
            buffer.setSize(width, height);
            draw(buffer);
        } else {
            buffer.setSize(width - 2 * bw, height);//틀에 따라 사진 add
            draw(buffer);
            buffer.setSize(width, height - 2 * bw);
            draw(buffer);
            frameShape.setBorderWidth(bw);
            bw += borderSize;
            frameShape.setPosition(bw, bw);//사진 자르기
            draw(frameShape);
            frameShape.setPosition(viewport.getWidth() - bw, bw);//사진 자르기
            draw(frameShape);
            frameShape.setPosition(bw, viewport.getHeight() - bw);//사진 자르기
            draw(frameShape);
            frameShape.setPosition(viewport.getWidth() - bw, viewport.getHeight() - bw);//사진 자르기
            draw(frameShape);
        }

        GLES20.glColorMask(true, true, true, true);
    }

    /**
     * Moves the full-screen quad by the sprite's offset, so the stencil passes cover exactly the
     * area the shifted photo can occupy.
     */
    private void drawQuadAt(float x, float y) {
        QuadBuffer buffer = getImageQuad();
        buffer.translate(x, y);
        draw(buffer);
    }

    /**
     * Multiplies by 1.6 with integer division. Example: 25 gives 40.
     */
    private int scale(int value) {
        return (value * 160) / 100;
    }

    private SpriteItem hitTestText(float x, float y) {
        return (textOverlay != null && textOverlay.hitTest(x, y)) ? textOverlay : null;
    }

    /**
     * Chooses the gesture for the coming moves. A touch on the resize button starts rotating; a
     * touch on any sticker starts dragging and, if it is a different sticker, asks for it to be
     * selected.
     */
    public void onTouchBegin(float x, float y) {
        touchX = x;
        touchY = y;

        if(selectedSprite != null) {
            if(selectedSprite.getItem() instanceof Sticker) {
                if(resizeButton.hitTest(touchX, touchY)) {
                    rotating = true;
                } else {
                    SpriteItem sprite = findStickerAt(touchX, touchY);
                    if(sprite != null) {
                        if(sprite != selectedSprite) {
                            postMessage(EventType.SELECT_ITEM, sprite.getItem());
                        }
                        dragging = true;
                    }
                }
            }
        }
    }

    /**
     * Returns true when the move is consumed. Stickers rotate, or move only while dragging. A
     * TextOverlay that is not a LetterItem is never moved. Other selected items are moved by
     * item.translate with the raw touch point.
     */
    public boolean onTouchMove(float x, float y) {
        if(selectedSprite == null)
            return false;
        BaseItem item = selectedSprite.getItem();
        if(item instanceof Sticker) {
            if(rotating) {
                rotateSelected(x, y);
                return true;
            }
            if(!dragging)
                return true;
        }
        if(item instanceof TextOverlay) {
            if(!(item instanceof LetterItem)) {
                return false;
            }
        }
        item.translate(x, y);
        return true;
    }

    /**
     * Treats the resize handle as a corner vector from the bounds centre. The ratio of the touch
     * vector's length to the corner vector's length is the scale factor, and the difference of
     * their atan2 angles is the rotation. Example: a touch vector twice as long in the same
     * direction scales by 2 and rotates by 0.
     */
    private void rotateSelected(float x, float y) {
        RectF bounds = selectedSprite.getBounds();
        BaseItem item = selectedSprite.getItem();
        // The touch point is multiplied by the viewport scale before it is compared with the
        // sprite bounds.
        float dx = bounds.right - (viewport.getScaleX() * x) - bounds.centerX();
        float dy = bounds.bottom - (viewport.getScaleY() * y) - bounds.centerY();

        float ax = bounds.right - bounds.centerX();
        float ay = bounds.bottom - bounds.centerY();
        double scale = Math.sqrt(dx * dx + dy * dy);
        double mag = Math.sqrt(ax * ax + ay * ay);
        item.scale((float) (scale / mag), (float) (scale / mag));

        float v1x = (float) (dx / scale), v1y = (float) (dy / scale);
        float v2x = (float) (ax / mag), v2y = (float) (ay / mag);
        double angle = (Math.atan2(v1y, v1x) - Math.atan2(v2y, v2x));
        // 57.2957... is 180/π, which converts radians to degrees.
        item.rotate((float) (angle * 57.29577951308232));

    }

    /**
     * Outlines the selected sticker from its four corner points, read as x,y pairs in the order 0,
     * 1, 3, 2 and back to 0. The close button goes at the top-left of the bounds and the resize
     * button at the bottom-right, where onTap and onTouchBegin test for them.
     */
    private void drawSelectedBorder() {
        SpriteItem selected = selectedSprite;
        float[] points = selected.getVertices();
        if(outlineBuffer == null) {
            outlineBuffer = new ShapeBuffer(10);
        }

        outlineBuffer.setColor(0xFFFF0000);
        outlineBuffer.setMode(GLES20.GL_LINE_STRIP);
        outlineBuffer.setVertices(selected.getTexCoords());

        float[] vertices = outlineBuffer.getVertices();
        vertices[0] = points[0];
        vertices[1] = points[1];
        vertices[2] = points[2];
        vertices[3] = points[3];
        vertices[4] = points[6];
        vertices[5] = points[7];
        vertices[6] = points[4];
        vertices[7] = points[5];
        vertices[8] = points[0];
        vertices[9] = points[1];

        draw(outlineBuffer);
        RectF bounds = selected.getBounds();
        closeButton.setPosition(bounds.left, bounds.top);
        draw(closeButton);
        resizeButton.setPosition(bounds.right, bounds.bottom);
        draw(resizeButton);
    }

    /**
     * Message what-codes sent through postMessage and postIntMessage; the loading codes report
     * progress while loadData runs.
     */
    private static interface EventType {
        int SELECT_ITEM = 0;
        int CLOSE_ITEM = 1;
        int TOTAL_ITEM_COUNT = 2;
        int ITEM_LOAD_COUNT = 3;
        int DATA_LOAD_COMPLETE = 4;
    }

    /**
     * Rebuilds everything from the project in a fixed order. It loads the button textures, then
     * the photos while posting the total, a running count and a completion message. It then loads
     * the stickers, rebuilds the texts and finally clears the modified flag so later frames skip
     * the reload.
     */
    private void loadData(Project data) {
        Logger2.debug("TextureObject Data Load Start !!");
        TextureManager manager = TextureManager.getInstance();
        manager.setup(context, 1);

        manager.loadSticker(context, (Sticker) closeButton.getItem());
        manager.loadSticker(context, (Sticker) resizeButton.getItem());

        if(photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        // A photo whose texture is missing is only logged; it stays in the list and still counts
        // as a photo shown in the slideshow.
        photos.addAll(data.getPhotos());
        postIntMessage(EventType.TOTAL_ITEM_COUNT, photos.size());
        int index = 0;
        for (PhotoItem item : photos) {
            TextureManager.TextureInfo info = manager.loadPhoto(context, item);//사진로드
            if(info == null) {
                Logger2.warn("Photo image null // " + item.describe());
            } else {
                // Thumbnails are rebuilt when not yet loaded, or for all photos when the scale
                // type changed.
                if((!item.isLoaded()) || (data.isScaleChanged())) {
                    item.loadThumbnail(viewport, info.width(), info.height(), data.getScaleType(), 1);
                }
            }
            Logger2.debug("photo add!!!");
            index++;
            postIntMessage(EventType.ITEM_LOAD_COUNT, index);
        }
        // The completion message is sent after the photos, before stickers and texts are loaded.
        postIntMessage(EventType.DATA_LOAD_COMPLETE, 0);
        if(stickers == null) {
            stickers = new ArrayList<>();
        } else {
            stickers.clear();
        }
        ArrayList<Sticker> list = new ArrayList<>();
        list.addAll(data.getStickers());
        for (Sticker item : list) {
            // Unlike photos, a sticker whose texture is missing is left out of the list, so it is
            // neither drawn nor hit-tested.
            TextureManager.TextureInfo info = manager.loadSticker(context, item);
            if(info != null) {
                if(!item.isLoaded()) {
                    item.loadThumbnail(viewport, info.width(), info.height(), 3, 256);
                }
                stickers.add(new SpriteItem(item));
                Logger2.debug("sticker add!!!");
            } else {
                Logger2.warn("Sticker image null // " + item.describe());
            }
        }

        if(texts == null) {
            texts = new ArrayList<>();
        } else {
            // The old overlays are recycled before the list is cleared.
            for (OverlayItem overlay : texts) {
                overlay.recycle();
            }
            texts.clear();
        }
        ArrayList<LetterItem> list1 = new ArrayList<>();
        list1.addAll(data.getLetters());
        for (LetterItem item : list1) {
            // Each text is marked dirty so its line bitmaps are rebuilt on its next draw.
            item.markDirty();//더티 설정 -> 텍스트 렌더러를 만드는 부분
            texts.add(new OverlayItem(item));
        }

        if(textOverlay != null) {
            textOverlay.recycle();
            textOverlay = null;
        }
        TextOverlay item = data.getLetterOrigin();
        if(item != null) {
            item.markDirty();//더티 설정 -> 텍스트 작성자를 만드는 부분
            textOverlay = new OverlayItem(item);
        }

        // Both flags must be set so applyData does not call loadData again on the next frame.
        data.resetModified();
        dataLoaded = true;
        manager.release();
        Logger2.debug("TextureObject Data Load END !!");
    }

    /**
     * Only texts visible at the current time can be hit, using the same half-open interval as
     * drawTimedTexts.
     */
    private SpriteItem findTextAt(float x, float y) {
        if(texts == null)
            return null;
        for (OverlayItem overlay : texts) {
            LetterItem item = (LetterItem) overlay.getItem();
            long stime = item.getStartTime();//글자시작시간
            long etime = item.getEndTime();//글자종료시간
            long currentTime = getCurrentTime();//현재시간
            if((stime <= currentTime) && (currentTime < etime)) {
                if(overlay.hitTest(x, y))
                    return overlay;
            }
        }
        return null;
    }

    /**
     * Draws a translucent band across the full viewport width, covering the text bounds plus 10 px
     * above and below. The four vertices form one rectangle as a triangle strip.
     */
    private void drawTextShadow(OverlayItem sprite, int color) {
        if(borderQuad == null) {
            borderQuad = new QuadBuffer();
        }
        borderQuad.setColor(color);
        borderQuad.setMode(GLES20.GL_TRIANGLE_STRIP);
        borderQuad.setVertices(null);

        float[] vertices = borderQuad.getVertices();
        tempRect.set(sprite.getTextBounds());
        tempRect.inset(-10, -10);
        tempRect.left = 0;
        tempRect.right = viewport.getWidth();

        vertices[0] = tempRect.left;
        vertices[1] = tempRect.bottom;
        vertices[2] = tempRect.right;
        vertices[3] = tempRect.bottom;
        vertices[4] = tempRect.left;
        vertices[5] = tempRect.top;
        vertices[6] = tempRect.right;
        vertices[7] = tempRect.top;
        draw(borderQuad);
    }

}
