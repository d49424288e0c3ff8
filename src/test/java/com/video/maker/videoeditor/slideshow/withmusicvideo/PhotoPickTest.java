/*
 * Exercises the photo picker against two temporary albums of dated PNGs: the MediaStore-backed
 * grid, pick and unpick taps, the fifty-photo cap, album switching, recreation and the Next button
 * in normal and add mode. It also holds the static helpers that PhotoOrderTest reuses. photos()
 * writes dated files and path() and paths() turn files and project contents into comparable
 * strings. tap(), grid() and selected() drive and read the grid fragment, message() reads the
 * latest dialog's text, and resetSettings() clears the AppSettings singleton so each test starts
 * from its own application.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v7.app.AlertDialog;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

import javax.imageio.ImageIO;

import media.LocalMediaProvider;
import video.videoeditor.slideshow.withmusicvideo.AppSettings;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;

/** Picking photos: the grid from MediaStore, taps, the limit, albums, and Next. */
@RunWith(RobolectricTestRunner.class)
public class PhotoPickTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    File camera, trips;

    @Before
    public void setUp() throws Exception {
        // Two albums; the newest photo comes first in the grid: t2, t1, c3, c2, c1.
        camera = photos(tmp.newFolder("Camera"), 0, "c1", "c2", "c3");
        // Trips starts at minute 3, after Camera's minutes 0 to 2: c1=0, c2=1, c3=2, t1=3, t2=4.
        trips = photos(tmp.newFolder("Trips"), 3, "t1", "t2");
        LocalMediaProvider.folder = tmp.getRoot();
        Robolectric.setupContentProvider(LocalMediaProvider.class, MediaStore.AUTHORITY);
        resetSettings();
        Project.createProject(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tapsPickAndUnpickAndNextOpensTheEditorWithThemInTapOrder() {
        PhtsActivity activity = Robolectric.setupActivity(PhtsActivity.class);
        ShadowLooper.idleMainLooper();
        AlertDialog guide = (AlertDialog) ShadowDialog.getLatestDialog();
        // Declining the guide must still record isPhotoGuide as true; the last check in this test
        // relies on it.
        guide.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppSettings.getInstance(activity).isPhotoGuide());

        GridView grid = grid(activity);
        assertEquals(5, grid.getAdapter().getCount());
        // Tapping c3, then t2 and c1, then t2 again leaves c3 and c1 picked in that order, so c3's
        // cell at position 2 shows order number 1.
        tap(grid, 2); // c3
        tap(grid, 0); // t2
        tap(grid, 4); // c1
        tap(grid, 0); // t2 again: unpicked
        assertEquals("1", ((TextView) grid.getChildAt(2).findViewById(R.id.photo_order)).getText().toString());

        activity.findViewById(R.id.next_btn).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoEditingActivity.class.getName(), next.getComponent().getClassName());
        // Next stores the picks in tap order, not grid order, and the project's duration is
        // expected to be 2000.
        assertEquals(Arrays.asList(path(camera, "c3"), path(camera, "c1")), paths());
        assertEquals(2000, Project.getInstance().getDuration());

        // The guide is not shown again once declined.
        Robolectric.setupActivity(PhtsActivity.class);
        ShadowLooper.idleMainLooper();
        // The same dialog still being the latest shows the second activity opened no guide.
        assertTrue(ShadowDialog.getLatestDialog() == guide);
    }

    @Test
    public void noMoreThanFiftyPhotosArePickedAndUnpickingMakesRoom() {
        // Forty-nine paths with no file plus c1 make exactly fifty picks before the screen opens,
        // the cap this test probes.
        ArrayList<PhotoItem> fifty = new ArrayList<>();
        for (int i = 0; i < 49; i++) {
            fifty.add(new PhotoItem("/gone/" + i + ".jpg"));
        }
        fifty.add(new PhotoItem(path(camera, "c1")));
        Project.getInstance().setPhotos(fifty);
        PhtsActivity activity = Robolectric.setupActivity(PhtsActivity.class);
        ShadowLooper.idleMainLooper();

        // At fifty, tapping t2 shows the limit toast and adds nothing, so the count stays fifty.
        tap(grid(activity), 0); // t2: one too many
        assertEquals(activity.getString(R.string.photo_limit_max), ShadowToast.getTextOfLatestToast());
        assertEquals(50, selected(activity).size());
        assertFalse(selected(activity).contains(path(trips, "t2")));

        ShadowToast.reset();
        // Unpicking c1 at position 4 frees a slot, so t2 then goes in without a toast and lands
        // last in the pick-ordered list.
        tap(grid(activity), 4); // c1: unpicked
        tap(grid(activity), 0);
        assertNull(ShadowToast.getLatestToast());
        assertEquals(50, selected(activity).size());
        assertEquals(path(trips, "t2"), selected(activity).getLast());
    }

    @Test
    public void anAlbumNarrowsTheGridAndTheAllEntryWithNoNameWidensIt() {
        PhtsActivity activity = Robolectric.setupActivity(PhtsActivity.class);
        ShadowLooper.idleMainLooper();
        TextView albumName = (TextView) activity.findViewById(R.id.album_name);

        AbsListView albums = openAlbums(activity);
        // Three entries: the all entry at 0, then Trips at 1 and Camera at 2, each label ending
        // with its photo count.
        assertEquals(3, albums.getAdapter().getCount());
        assertEquals("Trips (2)", text(albums, 1));
        // Choosing an album removes the list fragment, puts the album's name in the header and
        // narrows the grid to its two photos.
        albums.performItemClick(albums.getChildAt(1), 1, 1);
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("list_fragment"));
        assertEquals("Trips", albumName.getText().toString());
        assertEquals(2, grid(activity).getAdapter().getCount());
        // Within Trips the grid reads t2, t1, so position 1 picks t1.
        tap(grid(activity), 1);
        assertEquals(Arrays.asList(path(trips, "t1")), new ArrayList<>(selected(activity)));

        albums = openAlbums(activity);
        // The all entry's label has no album name, only the all string and the total of five.
        assertEquals(activity.getString(R.string.photo_all) + " (5)", text(albums, 0));
        albums.performItemClick(albums.getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.photo_all), albumName.getText().toString());
        assertEquals(5, grid(activity).getAdapter().getCount());

        // Close leaves the album list without picking.
        openAlbums(activity);
        // Close removes the album list and leaves the picker open.
        activity.findViewById(R.id.close_btn).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("list_fragment"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void afterRecreationTapsAndTheAlbumListStillAnswer() {
        ActivityController<PhtsActivity> controller = Robolectric.buildActivity(PhtsActivity.class).setup();
        ShadowLooper.idleMainLooper();
        openAlbums(controller.get());
        // Recreating while the album list is open; the restored list fragment must still deliver
        // its clicks to the new activity.
        PhtsActivity activity = controller.recreate().get();
        ShadowLooper.idleMainLooper();
        AbsListView albums = (AbsListView) activity.findViewById(android.R.id.list);
        // Position 2 is Camera, whose newest photo c3 then sits at grid position 0.
        albums.performItemClick(albums.getChildAt(2), 2, 2);
        ShadowLooper.idleMainLooper();
        assertEquals("Camera", ((TextView) activity.findViewById(R.id.album_name)).getText().toString());
        tap(grid(activity), 0);
        assertEquals(Arrays.asList(path(camera, "c3")), new ArrayList<>(selected(activity)));
    }

    @Test
    public void nextWithNothingPickedAlertsAndInAddModeReturns() {
        PhtsActivity activity = Robolectric.setupActivity(PhtsActivity.class);
        ShadowLooper.idleMainLooper();
        // With nothing picked, Next shows the empty-pick dialog and starts no activity.
        activity.findViewById(R.id.next_btn).performClick();
        assertEquals(activity.getString(R.string.photo_is_empty), message());
        assertNull(shadowOf(activity).getNextStartedActivity());

        PhotoItem kept = new PhotoItem(path(camera, "c1"));
        Project.getInstance().setPhotos(new ArrayList<>(Arrays.asList(kept)));
        // The boolean extra "add" puts the picker into add mode over a project that already holds
        // c1.
        Intent add = new Intent(RuntimeEnvironment.getApplication(), PhtsActivity.class).putExtra("add", true);
        activity = Robolectric.buildActivity(PhtsActivity.class, add).setup().get();
        ShadowLooper.idleMainLooper();
        // In the full grid t2, t1, c3, c2, c1, position 3 is c2; c1 is already picked from the
        // project.
        tap(grid(activity), 3); // c2
        activity.findViewById(R.id.next_btn).performClick();
        // In add mode Next finishes without starting the editor, appends c2 after c1 and keeps the
        // existing PhotoItem object itself, as the identity check shows.
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(Arrays.asList(path(camera, "c1"), path(camera, "c2")), paths());
        assertTrue(Project.getInstance().getPhotos().get(0) == kept);
    }

    static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks the album button and idles the looper so the fragment transaction commits before
     * "list_fragment" is looked up.
     */
    static AbsListView openAlbums(PhtsActivity activity) {
        activity.findViewById(R.id.album_btn).performClick();
        ShadowLooper.idleMainLooper();
        return (AbsListView) activity.getSupportFragmentManager().findFragmentByTag("list_fragment")
                .getView().findViewById(android.R.id.list);
    }

    /**
     * Reads the R.id.text child of a laid-out row, so it works only for positions that have a
     * child view.
     */
    static String text(AbsListView list, int position) {
        return ((TextView) list.getChildAt(position).findViewById(R.id.text)).getText().toString();
    }

    static GridView grid(PhtsActivity activity) {
        return (GridView) activity.findViewById(R.id.list);
    }

    /**
     * The grid fragment's picks as a LinkedList in pick order, so getLast() is the most recent
     * pick.
     */
    static java.util.LinkedList<String> selected(PhtsActivity activity) {
        return ((video.videoeditor.slideshow.withmusicvideo.PhotoGridFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("grid_fragment")).getSelectedPaths();
    }

    /**
     * Passes the position as both position and id, then idles so handlers posted by the click run
     * before the next assertion.
     */
    static void tap(GridView grid, int position) {
        grid.performItemClick(grid.getChildAt(position), position, position);
        ShadowLooper.idleMainLooper();
    }

    /**
     * Copies the project's photo paths in stored order so whole lists can be compared with
     * assertEquals.
     */
    static ArrayList<String> paths() {
        ArrayList<String> paths = new ArrayList<>();
        for (PhotoItem item : Project.getInstance().getPhotos()) {
            paths.add(item.getPath());
        }
        return paths;
    }

    /**
     * Builds the same name-plus-.png path that photos() writes.
     */
    static String path(File dir, String name) {
        return new File(dir, name + ".png").getPath();
    }

    /** Writes small PNGs, each one a minute newer than the one before, starting at minute {@code first}. */
    static File photos(File dir, int first, String... names) throws Exception {
        for (int i = 0; i < names.length; i++) {
            BufferedImage image = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
            image.setRGB(0, 0, 0x3366cc * (i + 1));
            File file = new File(dir, names[i] + ".png");
            ImageIO.write(image, "png", file);
            // Sets the last-modified time to a fixed base plus (first + i) minutes; the grid
            // orders its photos newest first by this time.
            file.setLastModified(1_600_000_000_000L + (first + i) * 60_000L);
        }
        return dir;
    }

    /** AppSettings keeps its first context for good: a fresh one per test. */
    static void resetSettings() throws Exception {
        // Clears the static "instance" field by reflection, so the next getInstance builds
        // settings on this test's application.
        java.lang.reflect.Field instance = AppSettings.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }
}
