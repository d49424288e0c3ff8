/*
 * Drives MainActivity under Robolectric against videos the test writes into the app's
 * slide-message folder, then checks its list, dialogs, toasts and started intents. AsyncTask work
 * is parked in a queue and released by runBackground, which idles the main looper after each task
 * so results reach the UI. start() pairs that with a forced layout so the rows exist as views. A
 * LocalFileServer over a temporary folder answers the app-list fetch, and serve() writes the JSON
 * it returns. Project and AdManager4.pendingItems are shared statics, so tests read them directly
 * and setUp clears the item list.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.StrictMode;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import media.MediaScanner;
import server.LocalFileServer;
import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.AppInfo;
import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.InfoFragment;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.ProjectSaver;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The home screen's jobs, driven through MainActivity on videos the test writes. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = MediaScanner.class)
public class MainActivityTest {
    /**
     * Root of the files the local server answers from; serve() output and the photos of saved
     * projects are written here, and JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder www = new TemporaryFolder();

    /** AsyncTask work waits here until the test runs it, so the loading state can be seen. */
    private final List<Runnable> background = new ArrayList<>();
    /**
     * Started over the temporary root in setUp and stopped in tearDown, so each test gets its own
     * server.
     */
    private LocalFileServer server;
    private Application app;
    /**
     * The folder MainActivity lists videos from; each test writes its videos here with file().
     */
    private File dir;

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        // Queues each AsyncTask body in background instead of running it, which is what lets a
        // test see the loading row before runBackground releases the work.
        ShadowPausedAsyncTask.overrideExecutor(background::add);
        // pendingItems is static and outlives the activity, so items fetched in one test would
        // otherwise show up in the next one's assertions.
        AdManager4.pendingItems.clear();
        server = LocalFileServer.start(www.getRoot());
        // Granted by default so the open, play and share paths run; the permission test denies
        // them again.
        shadowOf(app).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        dir = AppStorage.getSlideMessageDir();
        // As on a device, Movies sits in the external storage's root, where the app's FileProvider looks
        ShadowEnvironment.setExternalStorageDirectory(dir.getParentFile().getParentFile().toPath());
        // Emptying the folder gives each test only the files it writes itself, so row counts and
        // order depend on nothing else.
        for (File f : dir.listFiles()) {
            f.delete();
        }
    }

    @After
    public void tearDown() {
        server.stop();
        // StrictMode's death on file Uri exposure is a process-wide setting that the play test
        // switches on; turning it off here keeps it from reaching later tests.
        StrictMode.disableDeathOnFileUriExposure();
    }

    @Test
    public void listsNonEmptyVideosNewestFirstWithSizeDurationAndFrame() throws IOException {
        // Of these four files only the two non-empty mp4 files are expected as rows, and the
        // mtimes of 1,000,000 and 2,000,000 ms put newer above older.
        file(new File(dir, "older.mp4"), 2048, 1_000_000L);
        File newer = file(new File(dir, "newer.mp4"), 1536, 2_000_000L);
        file(new File(dir, "blank.mp4"), 0, 3_000_000L);
        file(new File(dir, "notes.txt"), 10, 4_000_000L);
        // 65000 ms is 65 s, which the row shows as 01:05; the frame given for newer is 32 pixels
        // wide, so a width of 32 on the row's image proves that frame was shown.
        ShadowMediaMetadataRetriever.addMetadata(newer.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "65000");
        ShadowMediaMetadataRetriever.addFrame(newer.getPath(), 1, Bitmap.createBitmap(32, 18, Bitmap.Config.ARGB_8888));

        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = list(a);
        // With the queued work not yet run, the list holds a single row of view type 3, the
        // loading state.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(3, list.getAdapter().getItemViewType(0));

        // The first pass loads the file list; laying the list out then binds the rows, and the
        // second pass runs whatever work that binding queued, so the asserts below see the results
        // of both.
        runBackground();
        list = list(a);
        runBackground();
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.getChildAt(0);
        assertEquals("newer", text(first, R.id.file_path));
        // 1536 bytes divided by 1024 is 1.5, so sizes are shown in KiB with one decimal; 2048
        // below gives 2.0.
        assertEquals("1.5 KiB", text(first, R.id.file_size));
        assertEquals("01:05", text(first, R.id.file_time));
        assertEquals(32, ((BitmapDrawable) ((android.widget.ImageView) first.findViewById(R.id.iv_title)).getDrawable()).getBitmap().getWidth());
        assertEquals("older", text(list.getChildAt(1), R.id.file_path));
        assertEquals("2.0 KiB", text(list.getChildAt(1), R.id.file_size));
        // The rows' shared placeholder frame, which every new row starts with, is left intact.
        assertFalse(((BitmapDrawable) a.getDrawable(R.drawable.home_video_frame)).getBitmap().isRecycled());
    }

    @Test
    public void emptyCardStartButtonAndPlusItemEachStartANewProjectInThePhotoPicker() {
        MainActivity a = start();
        RecyclerView list = list(a);
        // View type 0 is the card shown when the folder holds no videos.
        assertEquals(0, list.getAdapter().getItemViewType(0));

        // Each entry point must replace the Project singleton, so the instance taken before the
        // click has to differ from the one after it.
        Project before = Project.getInstance();
        list.getChildAt(0).performClick();
        idle();
        assertPickerOpened(a, before);

        before = Project.getInstance();
        a.findViewById(R.id.start).performClick();
        assertPickerOpened(a, before);

        before = Project.getInstance();
        shadowOf(a).clickMenuItem(R.id.confirm);
        assertPickerOpened(a, before);
    }

    @Test
    public void withoutStoragePermissionNothingOpensAndADenialShowsTheToast() {
        // With both permissions revoked before the activity starts, each of the three entry points
        // should only ask for them.
        shadowOf(app).denyPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        MainActivity a = start();

        a.findViewById(R.id.start).performClick();
        shadowOf(a).clickMenuItem(R.id.confirm);
        list(a).getChildAt(0).performClick();
        idle();
        // Robolectric records a permission request as a started activity with this action, so
        // draining the queue checks that no other screen opened.
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
            assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", i.getAction());
        }
        // 255 is the request code seen on the storage request, and the result below is sent back
        // with the same code.
        assertEquals(255, shadowOf(a).getLastRequestedPermission().requestCode);

        // One grant and one denial are enough for the denial toast; the result is delivered by
        // hand because nothing answers the request here.
        a.onRequestPermissionsResult(255, new String[] {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE},
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_DENIED});
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Permission denied."));
    }

    @Test
    public void playOpensTheVideoAsMp4ThroughTheFileProvider() throws IOException {
        File video = file(new File(dir, "trip.mp4"), 100, 1_000_000L);
        MainActivity a = start();
        // What a device turns on for apps that target SDK 24 or more: a file:// Uri leaving the app throws.
        StrictMode.enableDeathOnFileUriExposure();

        list(a).getChildAt(0).findViewById(R.id.btn_play).performClick();
        idle();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        // A content Uri whose authority is the package name is what gets past the StrictMode check
        // above, and the read grant lets the player open it.
        assertEquals("content", play.getData().getScheme());
        assertEquals("com.video.maker.videoeditor.slideshow.withmusicvideo", play.getData().getAuthority());
        assertTrue((play.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the Uri back through the content resolver proves the provider maps it onto the
        // same file, which depends on the external storage root set in setUp.
        try (InputStream in = app.getContentResolver().openInputStream(play.getData())) {
            assertArrayEquals(Files.readAllBytes(video.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void shareScansTheVideoAndSendsItsUriThroughAChooser() throws IOException {
        File video = file(new File(dir, "trip.mp4"), 100, 1_000_000L);
        MainActivity a = start();

        list(a).getChildAt(0).findViewById(R.id.btn_share).performClick();
        idle();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its extra, so type and stream are checked there.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("video/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The media authority shows the shared Uri is the one the scan handed back, not a file or
        // provider Uri.
        assertEquals("media", uri.getAuthority());
        assertTrue(video.exists());

        // A video gone from the disk scans to no uri, and nothing is shared.
        video.delete();
        list(a).getChildAt(0).findViewById(R.id.btn_share).performClick();
        idle();
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void deleteAsksFirstAndOkRemovesRowAndFileUntilTheEmptyCard() throws IOException {
        // gone has the later mtime, so it is the first row and the first one each delete reaches.
        File keep = file(new File(dir, "keep.mp4"), 100, 1_000_000L);
        File gone = file(new File(dir, "gone.mp4"), 100, 2_000_000L);
        MainActivity a = start();

        // Cancelling must leave both the file and the two rows alone.
        deleteFirstRow(a, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(gone.exists());
        assertEquals(2, list(a).getAdapter().getItemCount());

        deleteFirstRow(a, DialogInterface.BUTTON_POSITIVE);
        assertFalse(gone.exists());
        assertEquals("keep", text(list(a).getChildAt(0), R.id.file_path));

        // Deleting the last video brings back the empty card of view type 0 rather than an empty
        // list.
        deleteFirstRow(a, DialogInterface.BUTTON_POSITIVE);
        assertFalse(keep.exists());
        assertEquals(0, list(a).getAdapter().getItemViewType(0));
    }

    @Test
    public void editReopensASavedProjectWhosePhotosExistAndOtherwiseShowsTheError() throws IOException {
        // Photos live outside the video folder so they never appear as rows.
        File photo = file(new File(www.getRoot(), "photo.jpg"), 10, 1_000L);
        // Projects are paired with videos by name here: kept.mp4 with project kept, lost.mp4 with
        // project lost, and plain.mp4 with none.
        saveProject("kept", photo);
        // saveProject returns the photo, so the lost project is saved while its photo exists and
        // the photo is deleted afterwards.
        saveProject("lost", file(new File(www.getRoot(), "lost.jpg"), 10, 1_000L)).delete();
        file(new File(dir, "plain.mp4"), 100, 1_000_000L);
        file(new File(dir, "kept.mp4"), 100, 2_000_000L);
        // Newest first, the rows are lost, kept and plain, so indexes 0, 1 and 2 below refer to
        // them in that order.
        file(new File(dir, "lost.mp4"), 100, 3_000_000L);
        MainActivity a = start();
        RecyclerView list = list(a);
        // plain.mp4 has no project, so its edit button is hidden.
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.btn_edit).getVisibility());

        list.getChildAt(1).findViewById(R.id.btn_edit).performClick();
        idle();
        assertEquals(VideoEditingActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The reopened project becomes the singleton, and its first photo is the file saved above.
        assertEquals(photo.getPath(), Project.getInstance().getPhotos().get(0).getPath());

        list.getChildAt(0).findViewById(R.id.btn_edit).performClick();
        idle();
        // A project whose photo is gone opens nothing and shows an error dialog instead.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void rateOpensTheMarketThenTheWebPageAndOfflineOnlyToasts() {
        MainActivity a = start();
        String id = "details?id=" + app.getPackageName();

        // With activity checks off, Robolectric records any started intent, so the first try is
        // the market Uri.
        a.findViewById(R.id.rate).performClick();
        assertEquals("market://" + id, shadowOf(a).getNextStartedActivity().getDataString());

        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("http");
        // Registering a browser for http and turning activity checks on leaves the market intent
        // with no handler, so the second click falls back to the store's web page.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        shadowOf(app).checkActivities(true);
        a.findViewById(R.id.rate).performClick();
        assertEquals("http://play.google.com/store/apps/" + id, shadowOf(a).getNextStartedActivity().getDataString());

        // With no active network the button only shows a toast and starts nothing.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        a.findViewById(R.id.rate).performClick();
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("No Internet Connection Available", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void infoIconOpensTheInfoPage() {
        MainActivity a = start();
        shadowOf(a).clickMenuItem(android.R.id.home);
        Intent info = shadowOf(a).getNextStartedActivity();
        assertEquals(SettActivity.class.getName(), info.getComponent().getClassName());

        // The started intent is fed into a new SettActivity so the page it hosts can be checked.
        SettActivity s = Robolectric.buildActivity(SettActivity.class, info).setup().get();
        Fragment page = s.getSupportFragmentManager().findFragmentById(R.id.container);
        assertTrue(page instanceof InfoFragment);
        assertEquals(s.getString(R.string.title_info), s.getSupportActionBar().getTitle());
        assertTrue(page.getView().isShown());
        // The info page's own home icon closes it.
        shadowOf(s).clickMenuItem(android.R.id.home);
        assertTrue(s.isFinishing());
    }

    @Test
    public void moreAppsAreFetchedParsedAndStoredUpToABadEntry() throws IOException {
        // The third entry has only a name; the stored list stops there, so Four is dropped along
        // with it and only One and Two are kept.
        serve("{\"data\":[" + app("One") + "," + app("Two") + ",{\"name\":\"Three\"}," + app("Four") + "]}");
        start();

        assertEquals("[One, Two]", names(AdManager4.pendingItems));
        // The same list is stored as a JSON array in the default preferences, which Gson reads
        // back into AppInfo objects.
        String stored = PreferenceManager.getDefaultSharedPreferences(app).getString(MainActivity.APP_LIST_KEY, null);
        List<AppInfo> saved = new ArrayList<>(List.of(new Gson().fromJson(stored, AppInfo[].class)));
        assertEquals("[One, Two]", names(saved));
        assertEquals("http://apps.example.com/One.png", saved.get(0).getIconUrl());
    }

    @Test
    public void aFailedFetchIsRetriedWhenTheNetworkComesBack() throws IOException {
        // Nothing is served yet, so the first fetch fails and leaves the list empty.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        runBackground();
        assertTrue(AdManager4.pendingItems.isEmpty());

        serve("{\"data\":[" + app("One") + "]}");
        // The connectivity broadcast starts the retry; advancing the looper four seconds gets past
        // any delay before the fetch, and runBackground then runs it.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        runBackground();
        assertEquals("[One]", names(AdManager4.pendingItems));
        // A home screen that is gone listens no more.
        home.pause().stop().destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeavesTheApp() {
        MainActivity a = start();
        // The first press only toasts; after 2100 ms the two-second window has closed, so the next
        // press counts as a first press again and the third, right after it, leaves.
        a.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(2100));
        a.onBackPressed();
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    /**
     * Builds the activity and brings it to its loaded state: the file list is loaded, the rows are
     * laid out, and work queued while binding them runs.
     */
    private MainActivity start() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        runBackground();
        list(a);
        runBackground();
        return a;
    }

    /**
     * Runs queued tasks oldest first, idling the main looper after each so results reach the UI;
     * tasks queued by those results land in the same list and run in the same loop.
     */
    private void runBackground() {
        idle();
        while (!background.isEmpty()) {
            background.remove(0).run();
            idle();
        }
    }

    /**
     * Runs what is posted to the main looper and already due, without moving the clock.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    /** The list, laid out so that its rows exist as views. */
    private static RecyclerView list(MainActivity a) {
        RecyclerView list = a.findViewById(R.id.recycler_view);
        // The activity is never made visible, so nothing else lays the list out and getChildAt
        // would return null; 720 by 4000 pixels fits the three rows a test writes at most.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 4000);
        return list;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private void deleteFirstRow(MainActivity a, int button) {
        // Idling after the click lets the confirmation dialog show, and after the button lets the
        // deletion and the list refresh finish.
        list(a).getChildAt(0).findViewById(R.id.btn_delete).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    private void assertPickerOpened(MainActivity a, Project before) {
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(PhtsActivity.class.getName(), intent.getComponent().getClassName());
        // assertNotSame compares identity, so a reset that kept the same object fails.
        assertNotSame(before, Project.getInstance());
    }

    private File saveProject(String name, File photo) throws IOException {
        Project project = Project.createProject(app);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        photos.add(new PhotoItem(photo.getPath()));
        project.setPhotos(photos);
        new ProjectSaver(project).save(app, name);
        return photo;
    }

    private static File file(File f, int size, long modified) throws IOException {
        // Writes size zero bytes, enough for the size shown on a row; the mtime set afterwards
        // decides the order of rows.
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        f.setLastModified(modified);
        return f;
    }

    private void serve(String json) throws IOException {
        // The JSON goes under the www root at the URL's host followed by its path, the same layout
        // as the stub tree other tests serve from.
        URL url = new URL(AdManager4.websiteUrl);
        File f = new File(www.getRoot(), url.getHost() + url.getPath());
        f.getParentFile().mkdirs();
        java.nio.file.Files.write(f.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * One complete entry whose icon URL ends in name.png, the value the stored-list test checks.
     */
    private static String app(String name) {
        return "{\"name\":\"" + name + "\",\"app_link\":\"http://apps.example.com/" + name + "\",\"account_link\":\"a\","
                + "\"icon\":\"http://apps.example.com/" + name + ".png\",\"bannerimg\":\"b\"}";
    }

    /**
     * Reduces apps to their names, formatted by List.toString as, for example, [One, Two].
     */
    private static String names(List<AppInfo> apps) {
        List<String> names = new ArrayList<>();
        for (AppInfo info : apps) {
            names.add(info.getName());
        }
        return names.toString();
    }
}
