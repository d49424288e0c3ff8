/*
 * Robolectric tests of StActivity, the sticker picker: a category list drives a grid of drawables,
 * taps in the grid toggle a check mark, and the confirm menu item writes the chosen stickers into
 * the project and sets the result. The project is created before each test and read back after
 * confirm, so the screen has to write into this same object. One test recreates the activity
 * before using it and chooses stickers in two categories; the other confirms with nothing chosen.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import video.videoeditor.slideshow.withmusicvideo.DrawableResolver;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.Sticker;

/** The sticker screen (request 1001): categories, selection and the result it hands back. */
@RunWith(RobolectricTestRunner.class)
public class StickerScreenTest {
    private Project project;

    @Before
    public void setUp() {
        // A new project for each test, so stickers from one test never reach the next.
        project = Project.createProject(RuntimeEnvironment.getApplication());
    }

    private static void tap(android.widget.AbsListView list, int position) {
        // Builds the row from the adapter and clicks it with the position as both position and id,
        // without needing a laid-out list.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    private static boolean checked(GridView grid, int position) {
        // A freshly bound row shows the adapter's current checked state, whether or not the grid
        // has been drawn.
        return grid.getAdapter().getView(position, null, grid).findViewById(R.id.iv_check).getVisibility() == View.VISIBLE;
    }

    @Test
    public void chooseStickersAcrossCategoriesAndConfirm() {
        // The screen is recreated (as on rotation) first: confirm must still find its fragment.
        ActivityController<StActivity> c = Robolectric.buildActivity(StActivity.class).setup().recreate();
        StActivity activity = c.get();
        ListView list = activity.findViewById(R.id.listview);
        GridView grid = activity.findViewById(R.id.gridview);
        assertEquals(9, list.getAdapter().getCount());
        int first = (Integer) grid.getAdapter().getItem(0);

        // Tapping item 1 twice turns it on and then off again, while item 0 stays checked.
        tap(grid, 0);
        tap(grid, 1);
        tap(grid, 1);
        assertTrue(checked(grid, 0));
        assertTrue(!checked(grid, 1));
        // Category 4 shows other drawables; item 2 there differs from the first pick and starts
        // unchecked, and the pick made in the first category is kept.
        tap(list, 4);
        int other = (Integer) grid.getAdapter().getItem(2);
        assertTrue(other != first && !checked(grid, 2));
        tap(grid, 2);
        shadowOf(activity).clickMenuItem(R.id.confirm);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<Integer> ids = new ArrayList<>();
        for (Sticker s : project.getStickers()) {
            ids.add(s.getResId());
            // A saved project finds the sticker again by this name.
            assertEquals(s.getResId(), DrawableResolver.getDrawableId(activity, s.getName()));
        }
        // Stickers keep the order in which they were chosen: the first category's pick, then the
        // second.
        assertEquals(List.of(first, other), ids);
        // The last sticker is the one added last, which is the second of the two.
        assertEquals(project.getStickers().get(1), project.getLastSticker());
    }

    @Test
    public void confirmWithNothingChosenIsCancelled() {
        // Confirming with no sticker chosen cancels the screen and adds nothing to the project.
        StActivity activity = Robolectric.buildActivity(StActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.confirm);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals(0, project.getStickerCount());
    }
}
