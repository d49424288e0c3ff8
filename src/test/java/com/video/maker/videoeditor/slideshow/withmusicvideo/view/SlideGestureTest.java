package com.video.maker.videoeditor.slideshow.withmusicvideo.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import video.videoeditor.slideshow.withmusicvideo.BaseItem;
import video.videoeditor.slideshow.withmusicvideo.EventListener;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.Sticker;

/**
 * Touches on the preview, a 320 px view over the 640-unit slide, reach the render thread as
 * fractions of the view: a tap selects the sticker before the photo under it; a drag moves the selected
 * sticker, its corner handle scales it and its close handle removes it.
 */
@RunWith(RobolectricTestRunner.class)
public class SlideGestureTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final List<String> events = new ArrayList<>();
    private final List<BaseItem> items = new ArrayList<>();
    private Surface surface;
    private long time = SystemClock.uptimeMillis();

    private final MyPhotoSlideView view = new MyPhotoSlideView(context) {
        // Robolectric's holder has no surface; the render thread gets a valid one.
        @Override
        public SurfaceHolder getHolder() {
            SurfaceHolder real = super.getHolder();
            return surface == null ? real : (SurfaceHolder) Proxy.newProxyInstance(getClass().getClassLoader(),
                    new Class<?>[]{SurfaceHolder.class}, (proxy, method, args) ->
                            method.getName().equals("getSurface") ? surface : method.invoke(real, args));
        }
    };

    private final EventListener listener = new EventListener() {
        @Override
        public void onSelectionChanged(BaseItem item) {
            events.add("select");
            items.add(item);
        }

        @Override
        public void onItemRemoved(BaseItem item) {
            events.add("remove");
            items.add(item);
        }

        @Override
        public void onShow(int count) {
        }

        @Override
        public void onProgress(int count) {
        }

        @Override
        public void onHide() {
            events.add("loaded");
        }
    };

    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 1000 && events.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, events.size());
    }

    private void touch(int action, float x, float y) {
        time += 50;
        view.onTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
    }

    private void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_UP, x, y);
    }

    private void drag(float x, float y, float dx) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        touch(MotionEvent.ACTION_MOVE, x + dx, y);
        touch(MotionEvent.ACTION_UP, x + dx, y);
    }

    @Test
    public void tapsAndDragsReachTheSlideInSlideUnits() throws Exception {
        Project project = Project.createProject(context);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        photos.add(new PhotoItem("/missing.jpg"));
        project.setPhotos(photos);
        project.setDuration(6000);
        Sticker sticker = new Sticker(R.drawable.sticker_bar_1, "sticker_bar_1");
        project.addSticker(sticker);
        Project.setInstance(project);

        surface = new Surface() {
            @Override
            public boolean isValid() {
                return true;
            }
        };
        view.setCallback(listener);
        view.layout(0, 0, 320, 320);
        view.setProgress(1000);
        view.surfaceChanged(view.getHolder(), 0, 320, 320);
        await(1);
        // Stickers load after the photos' completion message.
        for (int i = 0; i < 1000 && !sticker.isLoaded(); i++) {
            Thread.sleep(10);
        }
        Thread.sleep(300);
        try {
            // The sticker sits over the photo in the middle of the slide.
            tap(160, 160);
            tap(4, 300);
            await(3);
            assertSame(sticker, items.get(0));
            assertSame(photos.get(0), items.get(1));

            view.setSelectData(sticker);
            Thread.sleep(300);
            // 30 px to the right on a 320 px view is 60 units on the slide.
            drag(160, 160, 30);
            assertEquals(380, sticker.getPosX(), 0.5);
            // The handle at the bottom-right corner scales (and turns) the sticker.
            Thread.sleep(300);
            drag((380 + sticker.getWidth() / 2) / 2, (320 + sticker.getHeight() / 2) / 2, 20);
            assertTrue(sticker.getScaleX() > 1.05);
            // The close handle at the top-left corner removes it.
            sticker.rotate(-sticker.getAngle());
            Thread.sleep(300);
            tap((380 - sticker.getWidth() * sticker.getScaleX() / 2) / 2, (320 - sticker.getHeight() * sticker.getScaleY() / 2) / 2);
            await(4);
            assertEquals("remove", events.get(3));
            assertSame(sticker, items.get(2));
        } finally {
            view.surfaceDestroyed(view.getHolder());
        }
    }
}
