/*
 * Drives the photo-ordering screen under Robolectric against a project seeded with four PNGs, p0
 * to p3, written into a temporary Camera folder and served through LocalMediaProvider under the
 * MediaStore authority. Each test opens the screen through open() and moves cells with
 * DragGridSampleTest.drag. It then reads the project's photo list back through
 * PhotoPickTest.paths() to see what confirm, back or the add round trip stored. setUp must keep
 * its order: write the files, point and register the provider, reset AppSettings, then create and
 * seed a fresh project.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static com.video.maker.videoeditor.slideshow.withmusicvideo.PhotoPickTest.path;
import static com.video.maker.videoeditor.slideshow.withmusicvideo.PhotoPickTest.paths;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import media.LocalMediaProvider;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;

/** Ordering photos: drag, fill/fit, add, confirm and back. */
@RunWith(RobolectricTestRunner.class)
public class PhotoOrderTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File dir;

    @Before
    public void setUp() throws Exception {
        // Photos start at minute 0 and go up one minute each, so p3 is the newest and comes first
        // in any newest-first grid.
        dir = PhotoPickTest.photos(tmp.newFolder("Camera"), 0, "p0", "p1", "p2", "p3");
        // The provider is pointed at the temporary root before it is registered for the MediaStore
        // authority.
        LocalMediaProvider.folder = tmp.getRoot();
        Robolectric.setupContentProvider(LocalMediaProvider.class, MediaStore.AUTHORITY);
        PhotoPickTest.resetSettings();
        // A new project per test, seeded in file order p0, p1, p2, p3, which is the order back
        // must restore.
        Project.createProject(RuntimeEnvironment.getApplication());
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (String name : new String[]{"p0", "p1", "p2", "p3"}) {
            photos.add(new PhotoItem(path(dir, name)));
        }
        Project.getInstance().setPhotos(photos);
    }

    /**
     * setup() runs create, start and resume, and visible() attaches the window so the RecyclerView
     * lays out its children. Idling the main looper runs posted work such as the opening alert.
     */
    ActivityController<PhtOrdersActivity> open() {
        ActivityController<PhtOrdersActivity> controller = Robolectric.buildActivity(PhtOrdersActivity.class).setup().visible();
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void aDragMovesThePhotoAndConfirmSavesTheOrderAndTheFitMode() {
        PhtOrdersActivity activity = open().get();
        assertEquals(activity.getString(R.string.photoorder_alert), PhotoPickTest.message());
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        assertEquals(4, grid.getChildCount());

        // Dragging position 0 to 3 moves p0 behind the rest, giving p1, p2, p3, p0 as checked
        // after confirm.
        DragGridSampleTest.drag(grid, 0, 3);
        Button scale = (Button) activity.findViewById(R.id.scale_btn);
        // The button starts on the fill label; one click switches it to fit, and the cells then
        // use FIT_CENTER.
        assertEquals(activity.getString(R.string.edit_photo_order_fill_scale), scale.getText().toString());
        scale.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.edit_photo_order_fit_scale), scale.getText().toString());
        ImageView cell = (ImageView) grid.getChildAt(0).findViewById(R.id.image);
        assertEquals(ImageView.ScaleType.FIT_CENTER, cell.getScaleType());

        shadowOf(activity).clickMenuItem(R.id.confirm);
        assertTrue(activity.isFinishing());
        assertEquals(Arrays.asList(path(dir, "p1"), path(dir, "p2"), path(dir, "p3"), path(dir, "p0")), paths());
        // After the switch to fit, the test expects the project to record scale type 2.
        assertEquals(2, Project.getInstance().getScaleType());
    }

    @Test
    public void backAfterADragRestoresTheOldOrder() {
        PhtOrdersActivity activity = open().get();
        // Dragging 3 to 0 puts p3 first in the draggable list only; back must leave the project's
        // order untouched.
        DragGridSampleTest.drag((RecyclerView) activity.findViewById(R.id.recycler_view), 3, 0);
        assertEquals(path(dir, "p3"), ((PhotoItem) activity.getDraggableList().getItem(0).getValue()).getPath());
        activity.onBackPressed();
        assertEquals(Arrays.asList(path(dir, "p0"), path(dir, "p1"), path(dir, "p2"), path(dir, "p3")), paths());
    }

    @Test
    public void confirmWithNoPhotosShowsTheDialogAndStays() {
        // The list is emptied before opening, so confirm hits the at-least-one-photo check.
        Project.getInstance().setPhotos(new ArrayList<PhotoItem>());
        PhtOrdersActivity activity = open().get();
        shadowOf(activity).clickMenuItem(R.id.confirm);
        assertEquals(activity.getString(R.string.photo_one_exist), PhotoPickTest.message());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void addOpensThePickerInAddModeAndTheGridShowsTheResultOnReturn() {
        ActivityController<PhtOrdersActivity> order = open();
        RecyclerView grid = (RecyclerView) order.get().findViewById(R.id.recycler_view);
        // Dragging 0 to 1 gives p1, p0, p2, p3, so p1 at index 0 shows the add click saved the
        // order first.
        DragGridSampleTest.drag(grid, 0, 1);
        order.get().findViewById(R.id.add_btn).performClick();
        Intent add = shadowOf(order.get()).getNextStartedActivity();
        assertTrue(add.getBooleanExtra("add", false));
        // The order shown so far went to the project before the picker opened.
        assertEquals(path(dir, "p1"), paths().get(0));

        // Pausing and stopping mirrors the picker covering this screen; restart and resume then
        // mimic the return.
        order.pause().stop();
        PhtsActivity picker = Robolectric.buildActivity(PhtsActivity.class, add).setup().get();
        ShadowLooper.idleMainLooper();
        // Newest first, the picker's grid reads p3, p2, p1, p0, so position 3 is p0, already
        // picked from the project, and the tap drops it.
        PhotoPickTest.tap(PhotoPickTest.grid(picker), 3); // p0, the oldest: unpicked
        picker.findViewById(R.id.next_btn).performClick();
        assertTrue(picker.isFinishing());

        // On return the grid must reload from the project: three cells, with p0 gone and the rest
        // still in dragged order.
        order.restart().resume();
        ShadowLooper.idleMainLooper();
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals(Arrays.asList(path(dir, "p1"), path(dir, "p2"), path(dir, "p3")), paths());
    }
}
