package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.advrecyclerview.DraggableGridActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import video.videoeditor.slideshow.withmusicvideo.DraggableItemList;

/** The A–Z drag-grid sample: a long press and a drag move a cell; the menu switch makes drops swap. */
@RunWith(RobolectricTestRunner.class)
public class DragGridSampleTest {

    @Test
    public void dragMovesACellAndTheSwitchTurnsOnSwapMode() {
        DraggableGridActivity activity = Robolectric.buildActivity(DraggableGridActivity.class).setup().visible().get();
        ShadowLooper.idleMainLooper();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        DraggableItemList items = activity.getDataProvider();
        assertEquals(52, items.getItemCount());
        assertEquals("0 - A", ((TextView) grid.getChildAt(0).findViewById(R.id.text)).getText().toString());

        drag(grid, 0, 4);
        assertEquals("1 - B", items.getItem(0).getText());
        assertEquals("0 - A", items.getItem(4).getText());

        SwitchCompat swap = (SwitchCompat) activity.findViewById(R.id.switch_view);
        swap.setChecked(true);
        drag(grid, 0, 4);
        assertEquals("0 - A", items.getItem(0).getText());
        assertEquals("1 - B", items.getItem(4).getText());
        assertEquals("2 - C", items.getItem(1).getText());
    }

    /** Presses on cell {@code from} past the long-press time, drags onto cell {@code to} and lifts. */
    static void drag(RecyclerView grid, int from, int to) {
        View a = grid.getChildAt(from), b = grid.getChildAt(to);
        float x = a.getX() + a.getWidth() / 2f, y = a.getY() + a.getHeight() / 2f;
        float tx = b.getX() + b.getWidth() / 2f, ty = b.getY() + b.getHeight() / 2f;
        long t = 0;
        // While a drag lasts, advrecyclerview runs its edge-scroll check on every frame; with
        // frames held back the looper can be idled past the long-press time.
        ShadowChoreographer.setPaused(true);
        grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ShadowLooper.idleMainLooper(750, TimeUnit.MILLISECONDS);
        for (int i = 1; i <= 10; i++) {
            grid.dispatchTouchEvent(MotionEvent.obtain(0, t += 16, MotionEvent.ACTION_MOVE,
                    x + (tx - x) * i / 10, y + (ty - y) * i / 10, 0));
        }
        grid.dispatchTouchEvent(MotionEvent.obtain(0, t + 16, MotionEvent.ACTION_UP, tx, ty, 0));
        ShadowChoreographer.setPaused(false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }
}
