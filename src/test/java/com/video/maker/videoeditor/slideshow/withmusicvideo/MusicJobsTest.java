/*
 * Opens the music screen and drives its jobs: listing local, top and Christmas tracks and genres,
 * previewing, downloading and choosing a track, trimming and muting it in the editor, and a failed
 * download. One LocalFileServer is started for the whole class and reached through the
 * http.proxyPort system property. A local-media content provider registered under the MediaStore
 * authority serves a single copied track. AsyncTask work runs at once, and media players report
 * two seconds of length, so the tracks measure 2000 ms. The chosen music lands in the Project
 * singleton's bgm, which setUp clears.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.view.MusicBoxView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import media.LocalMediaProvider;
import server.LocalFileServer;
import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.AudioClip;
import video.videoeditor.slideshow.withmusicvideo.GenreList;
import video.videoeditor.slideshow.withmusicvideo.MusicItemView;
import video.videoeditor.slideshow.withmusicvideo.MusicTrack;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

/** The music jobs, driven from the music screen as the editor opens it, against the local server. */
@RunWith(RobolectricTestRunner.class)
public class MusicJobsTest {
    /**
     * Shared by every test: started once before the class and stopped after it.
     */
    private static LocalFileServer server;
    /**
     * The bytes the server returns for the first top track; tests compare lengths against it and
     * copy it as the local track.
     */
    private static final File SERVED = new File("stubs/www/freemusicarchive.org/music/Lamp_Quartet/Small_Hours/Morning_Steps/download");
    private File myMusic;
    private AddMusicActivity activity;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalFileServer.start(LocalFileServer.defaultRoot());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void setUp() throws Exception {
        // AsyncTask bodies run straight away on the calling thread, so only main-looper posts need
        // an idle.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Media metadata for any track: two seconds long, prepared at once.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The app's Music folder holds the one local track and is handed to LocalMediaProvider, so
        // My Music lists only My Song.
        File folder = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Music");
        folder.mkdirs();
        myMusic = new File(folder, "My Song.mp3");
        Files.copy(SERVED.toPath(), myMusic.toPath());
        LocalMediaProvider.folder = folder;
        Robolectric.setupContentProvider(LocalMediaProvider.class, MediaStore.AUTHORITY);
        // Project is a singleton that lives across tests, so music chosen by one test is cleared
        // here.
        Project.getInstance().setBgm(null);
        activity = Robolectric.buildActivity(AddMusicActivity.class).setup().get();
        idle();
    }

    @After
    public void tearDown() {
        // Points HTTP back at the server after each test, undoing the unreachable port the
        // failed-download test sets.
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup rows(int boxId) {
        MusicBoxView box = activity.findViewById(boxId);
        return box.findViewById(R.id.contents);
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.item_music_tv_title)).getText().toString();
    }

    /** Taps a row of a box and returns the preview dialog's "Use" button. */
    private Button preview(int boxId, int row) {
        // Rows alternate with dividers, so track n is child 2n; the second track, row 1, is child
        // 2.
        rows(boxId).getChildAt(2 * row).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Button use = dialog.findViewById(R.id.dialog_positive);
        // The Use button stays off until the player is prepared, which happens only when the
        // looper runs, so it is checked before and after idling.
        assertFalse(use.isEnabled());
        idle();
        assertTrue(use.isEnabled());
        return use;
    }

    @Test
    public void homeScreenShowsMyMusicTopXmasAndGenres() {
        // The latest dialog at start is the download notice.
        assertEquals(activity.getString(R.string.music_download_alert),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Rows and dividers: one local track, the first three of the top list and of the Christmas list.
        assertEquals(2, rows(R.id.musicbox_mymusic).getChildCount());
        assertEquals("My Song", title(rows(R.id.musicbox_mymusic).getChildAt(0)));
        assertEquals(6, rows(R.id.musicbox_fmamusic).getChildCount());
        assertEquals("Morning Steps", title(rows(R.id.musicbox_fmamusic).getChildAt(0)));
        assertEquals(6, rows(R.id.musicbox_xmas).getChildCount());
        GridView genres = activity.findViewById(R.id.expand_gridview);
        assertEquals(GenreList.GENRES.size(), genres.getAdapter().getCount());
        // A refresh replaces the rows rather than adding them again.
        activity.findViewById(R.id.musicbox_mymusic).findViewById(R.id.empty_btn_refresh).performClick();
        idle();
        // Still one track and one divider after the refresh.
        assertEquals(2, rows(R.id.musicbox_mymusic).getChildCount());
    }

    @Test
    public void genreListShowsItsTracksAndPreviewsOne() {
        GridView genres = activity.findViewById(R.id.expand_gridview);
        // Finds the jazz genre's position in the grid by its id, so the test does not depend on
        // the order of GENRES.
        int jazz = GenreList.GENRES.indexOf(GenreList.GENRES.stream().filter(g -> g.id == GenreList.R_JAZZ).findFirst().get());
        genres.performItemClick(genres.getChildAt(jazz), jazz, jazz);
        idle();
        AbsListView list = activity.findViewById(android.R.id.list);
        // The jazz genre holds two tracks, Night Train first.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Night Train", ((MusicTrack) list.getAdapter().getItem(0)).getTitle());
        // Clicking a track opens the preview dialog titled with the track's name.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("Night Train", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void restoredScreenStillOpensThePreview() {
        // recreate() tears the activity down and rebuilds it from saved state; the preview must
        // still open on the rebuilt screen.
        activity = Robolectric.buildActivity(AddMusicActivity.class).setup().recreate().get();
        idle();
        assertEquals("My Song", title(rows(R.id.musicbox_mymusic).getChildAt(0)));
        preview(R.id.musicbox_mymusic, 0);
    }

    @Test
    public void downloadAndUseSetsTheProjectMusic() throws Exception {
        preview(R.id.musicbox_fmamusic, 0).performClick();
        idle();
        // The progress ran up to the served file's Content-Length.
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        // Max and progress both equal the file length, so the progress ran to the end of the
        // download.
        assertEquals(SERVED.length(), progress.getMax());
        assertEquals(SERVED.length(), progress.getProgress());
        AudioClip bgm = Project.getInstance().getBgm();
        assertNotNull(bgm);
        File saved = new File(bgm.getFilePath());
        // The download is saved in the project folder under music, by artist and then title.
        assertEquals(new File(AppStorage.getProjectDir(activity), "music/Lamp_Quartet/Morning_Steps.mp3"), saved);
        assertEquals(SERVED.length(), saved.length());
        // The download's temporary copy in the cache is gone.
        assertEquals(0, activity.getExternalCacheDir().list().length);
        // The length the preview measured, in milliseconds, is the music's end.
        assertEquals(2000, bgm.getEndTime());
        // Once the music is set, the screen returns RESULT_OK and closes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void myOwnTrackIsUsedFromItsFile() {
        preview(R.id.musicbox_mymusic, 0).performClick();
        idle();
        // A local track is used from its own path, with no download.
        assertEquals(myMusic.getPath(), Project.getInstance().getBgm().getFilePath());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadedTrackIsTrimmedWithinItsLengthAndMutedInTheEditor() throws Exception {
        File photo = new File(activity.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Two photos and a 6000 ms duration give the editor a project to open with the chosen
        // track.
        Project project = Project.createProject(activity);
        project.setPhotos(new ArrayList<>(List.of(new PhotoItem(photo.getPath()), new PhotoItem(photo.getPath()))));
        project.setDuration(6000);
        // The track downloaded and chosen on the music screen, two seconds long.
        preview(R.id.musicbox_fmamusic, 0).performClick();
        idle();
        // The editor is built after the music is chosen, so it starts with the downloaded track.
        VideoEditingActivity editor = Robolectric.buildActivity(VideoEditingActivity.class).setup().get();
        idle();
        ((ViewGroup) editor.findViewById(R.id.menu_frame)).getChildAt(0).findViewWithTag(1).performClick();
        idle();
        // The music menu, opened by the tag 1 button in the first menu, fills this frame.
        ViewGroup menu = editor.findViewById(R.id.menu_full_frame);
        SeekBar seekBar = menu.findViewById(R.id.seekbar);
        assertEquals("Morning Steps", ((TextView) menu.findViewById(R.id.text_search)).getText().toString());
        // The seek bar's maximum is the track's 2000 ms length, shown as 2.000 s.
        assertEquals(2000, seekBar.getMax());
        assertEquals("2.000 s", ((TextView) menu.findViewById(R.id.tv_endtime)).getText().toString());
        // SeekBar clamps 9000 to its max, so the start lands at 2000; 1500 is in range and is
        // taken as it is, shown as 1.500 s.
        seekBar.setProgress(9000);
        assertEquals(2000, project.getBgm().getStartTime());
        seekBar.setProgress(1500);
        assertEquals(1500, project.getBgm().getStartTime());
        assertEquals("1.500 s", ((TextView) menu.findViewById(R.id.tv_starttime)).getText().toString());
        // Muting closes the music menu; the trim stays.
        menu.findViewById(R.id.btn_delete).performClick();
        idle();
        assertTrue(project.isBgmMute());
        assertEquals(0, menu.getChildCount());
        assertEquals(1500, project.getBgm().getStartTime());
    }

    @Test
    public void failedDownloadShowsErrorAndKeepsTheMusic() {
        // Music already chosen, which a failed download must leave in place.
        AudioClip before = new AudioClip(new MusicTrack());
        Project.getInstance().setBgm(before);
        // A track no other test downloads, so no earlier copy of its file exists.
        Button use = preview(R.id.musicbox_fmamusic, 1);
        // Nothing listens on port 1: the server cannot be reached.
        System.setProperty("http.proxyPort", "1");
        use.performClick();
        idle();
        // The error toast shows, the project keeps the earlier music by identity, and the screen
        // stays open.
        assertEquals(activity.getString(R.string.error_music_download), ShadowToast.getTextOfLatestToast());
        assertSame(before, Project.getInstance().getBgm());
        assertFalse(activity.isFinishing());
    }
}
