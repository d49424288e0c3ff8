/*
 * Runs SavingActivity's export end to end under Robolectric with HostMedia shadows for the codec,
 * EGL, extractor and muxer, plus MediaScanner. Projects come from
 * MediaEncodeManagerTest.saveProject, whose flags choose a muted project and whether the export
 * can succeed. Several tests plug an encoder callback into ShadowMediaCodec that blocks on a
 * latch, so the test can act while the export waits mid-frame on another thread. They then release
 * it and poll with waitFor until the container shows the success or failure fragment. setUp resets
 * storage, ads, preferences and earlier videos so file counts and rate counters start from
 * nothing.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static video.videoeditor.slideshow.withmusicvideo.MediaEncodeManagerTest.FRAMES;
import static video.videoeditor.slideshow.withmusicvideo.MediaEncodeManagerTest.FRAME_BYTES;
import static video.videoeditor.slideshow.withmusicvideo.MediaEncodeManagerTest.saveProject;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.SavFailFragment;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.SavFragment;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.SavSuccessFragment;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import media.HostMedia;
import media.MediaScanner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.AppInfo;
import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.DeviceInfo;
import video.videoeditor.slideshow.withmusicvideo.DurationFormatter;
import video.videoeditor.slideshow.withmusicvideo.StorageUtils;

/** The export screen driven as the editor's confirm opens it, on the host media stand-ins. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HostMedia.Codec.class, HostMedia.Egl.class, HostMedia.EglExt.class,
        HostMedia.Extractor.class, HostMedia.Muxer.class, MediaScanner.class})
public class SavingActivityTest {
    private Context context;

    @Before
    public void setUp() {
        HostMedia.install();
        // AppStorage and FileProvider keep the first external storage they see, maybe an earlier test's
        File movies = AppStorage.getSlideMessageDir().getParentFile();
        // The grandparent of the slide directory becomes the external storage root, so Environment
        // agrees with the paths AppStorage has kept.
        ShadowEnvironment.setExternalStorageDirectory(movies.getParentFile().toPath());
        context = RuntimeEnvironment.getApplication();
        // pendingItems is static, so promoted apps queued by one test would otherwise appear in
        // the next.
        AdManager4.pendingItems.clear();
        // Clearing "mypref" resets the rate counters and keys that rateChoicesAreRemembered reads.
        context.getSharedPreferences("mypref", 0).edit().clear().commit();
        // Earlier videos are deleted so tests that count files in the directory start from zero.
        for (File old : AppStorage.getSlideMessageDir().listFiles()) {
            old.delete();
        }
    }

    // Polls up to 1200 times at 25 ms, about 30 s in all, idling the main looper each round so
    // posted UI updates run; the final assert fails if the condition never held.
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1200 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Clicks and lets the main looper run, which also re-enables butterknife's debounced clicks. */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the saving screen on a muted project whose video frames each wait (up to 5 s) for
     * release, and returns once the first frame has come.
     */
    private ActivityController<SavingActivity> startHeldExport(CountDownLatch release) throws Exception {
        CountDownLatch framing = new CountDownLatch(1);
        // Each frame counts down framing, then waits for release for at most 5 s, so a test that
        // never releases still ends; the input is then copied unchanged to the output.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(512, 512, (in, out) -> {
            framing.countDown();
            try {
                release.await(5, TimeUnit.SECONDS);
            } catch (InterruptedException ignored) {
            }
            out.put(in);
        }));
        saveProject(context, true, true);
        ActivityController<SavingActivity> controller = Robolectric.buildActivity(SavingActivity.class).setup();
        // Waiting up to 10 s for the first frame means the export has begun, which is when the
        // partial file exists.
        assertTrue(framing.await(10, TimeUnit.SECONDS));
        return controller;
    }

    // Whatever sits in R.id.container: the saving, success or failure fragment.
    private Fragment shown(SavingActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Opens the saving screen and waits until the export has ended on the success screen. */
    private SavingActivity export(boolean mute) throws Exception {
        saveProject(context, mute, true);
        SavingActivity activity = Robolectric.buildActivity(SavingActivity.class).setup().get();
        waitFor(() -> shown(activity) instanceof SavSuccessFragment);
        return activity;
    }

    private String savedPath(SavingActivity activity) {
        return ((TextView) activity.findViewById(R.id.file_path)).getText().toString();
    }

    @Test
    public void exportsTheProjectAndShowsTheSavedVideo() throws Exception {
        // The second video frame waits until the screen has shown progress between 0 and 100.
        CountDownLatch midway = new CountDownLatch(1);
        AtomicInteger frames = new AtomicInteger();
        // The counter makes only the second frame block, after the first has already moved the
        // progress bar.
        ShadowMediaCodec.addEncoder("video/avc", new ShadowMediaCodec.CodecConfig(512, 512, (in, out) -> {
            try {
                if (frames.incrementAndGet() == 2) {
                    midway.await(5, TimeUnit.SECONDS);
                }
            } catch (InterruptedException ignored) {
            }
            out.put(in);
        }));
        saveProject(context, false, true);
        SavingActivity activity = Robolectric.buildActivity(SavingActivity.class).setup().get();
        CircleProgress progress = activity.findViewById(R.id.progressbar);
        // A value strictly between 0 and 100 while frame two is held proves an intermediate update
        // reached the screen.
        waitFor(() -> progress.getProgress() > 0 && progress.getProgress() < 100);
        midway.countDown();
        waitFor(() -> shown(activity) instanceof SavSuccessFragment);
        assertEquals(100, progress.getProgress());

        String path = savedPath(activity);
        File video = new File(path);
        assertEquals(AppStorage.getSlideMessageDir(), video.getParentFile());
        // The name is eight digits, an underscore and six digits; that base name also names the
        // project's .dat file in the project directory.
        assertTrue(video.getName().matches("\\d{8}_\\d{6}\\.mp4"));
        // With music kept the file is larger than the raw video frames alone; the muted test
        // checks equality instead.
        assertTrue(video.length() > FRAMES * FRAME_BYTES);
        String timestamp = video.getName().replace(".mp4", "");
        assertTrue(new File(AppStorage.getProjectDir(context), timestamp + ".dat").isFile());
        assertEquals(activity.getString(R.string.save_comment_done),
                ((TextView) activity.findViewById(R.id.save_bottom_title)).getText().toString());
        assertEquals(StorageUtils.formatHumanReadableSize(video.length(), false),
                ((TextView) activity.findViewById(R.id.file_size)).getText().toString());
        // The project is expected to last 1000 ms, shown through DurationFormatter.
        assertEquals(DurationFormatter.formatDuration(1000), ((TextView) activity.findViewById(R.id.file_time)).getText().toString());
        assertNotNull(((ImageView) activity.findViewById(R.id.thumnail_image)).getDrawable());
    }

    @Test
    public void mutedMusicLeavesOnlyTheVideoTrack() throws Exception {
        SavingActivity activity = export(true);
        // A muted export is expected to be exactly the video frame bytes, so no audio bytes were
        // written.
        assertEquals(FRAMES * FRAME_BYTES, new File(savedPath(activity)).length());
    }

    @Test
    public void successScreenPlaysSharesAndGoesHome() throws Exception {
        SavingActivity activity = export(true);
        // Play sends ACTION_VIEW with a content uri typed video/mp4.
        click(activity.findViewById(R.id.btn_play));
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, play.getAction());
        assertEquals("video/mp4", play.getType());
        assertEquals("content", play.getData().getScheme());

        // Share opens a chooser wrapping ACTION_SEND with the video as EXTRA_STREAM.
        click(activity.findViewById(R.id.btn_share));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        // A video gone from the disk scans to no uri, and nothing is shared.
        new File(savedPath(activity)).delete();
        click(activity.findViewById(R.id.btn_share));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Home returns to MainActivity with FLAG_ACTIVITY_CLEAR_TOP set.
        click(activity.findViewById(R.id.btn_home));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void leavingTheSuccessScreenBeforeItsThumbnailAndScanEndSharesNothing() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        ActivityController<SavingActivity> controller = startHeldExport(release);
        // The export is under way; the success screen's thumbnail load then never runs.
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        release.countDown();
        waitFor(() -> shown(controller.get()) instanceof SavSuccessFragment);
        // Share is clicked before the scan has answered, then the activity is destroyed; even
        // after idling, no activity may start.
        controller.get().findViewById(R.id.btn_share).performClick();
        controller.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }

    @Test
    public void promotedAppOpensItsLink() throws Exception {
        // Two apps are queued before the export so the success screen's list shows them in queue
        // order.
        for (String name : new String[]{"Collage", "Player"}) {
            AppInfo app = new AppInfo();
            app.setName(name);
            app.setLink("http://apps.example.com/" + name);
            AdManager4.pendingItems.add(app);
        }
        SavingActivity activity = export(true);
        RecyclerView list = activity.findViewById(R.id.rv_TrendingAllApps_recycler_view);
        // The list is measured and laid out by hand so the RecyclerView creates its two child
        // rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 200);
        assertEquals(2, list.getChildCount());
        assertEquals("Player", ((TextView) list.getChildAt(1).findViewById(R.id.text_app_name)).getText().toString());
        // Tapping a row opens a dialog whose rate-now button opens that row's link, here the
        // second app's.
        click(list.getChildAt(1).findViewById(R.id.LLMain_Trending));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_rateNow));
        assertEquals("http://apps.example.com/Player", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    // Exports, then advances the main looper clock by one second. Returns the latest dialog only
    // if it is new and holds ivCloseRate, otherwise null.
    private Dialog rateDialogAfterExport() throws Exception {
        SavingActivity activity = export(true);
        Dialog before = ShadowDialog.getLatestDialog();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == before || dialog.findViewById(R.id.ivCloseRate) == null ? null : dialog;
    }

    @Test
    public void rateChoicesAreRemembered() throws Exception {
        // Choosing later is expected to store 4 under "Counter_Later_Now" and set the later key.
        click(rateDialogAfterExport().findViewById(R.id.tv_rateLater));
        SharedPreferences prefs = context.getSharedPreferences("mypref", 0);
        assertEquals(4, prefs.getInt("Counter_Later_Now", 0));
        assertTrue(prefs.contains(SavingActivity.rateLaterKey));

        // Choosing rate now sets its key, and after that a further export shows no rate dialog.
        click(rateDialogAfterExport().findViewById(R.id.tv_rateNow));
        assertTrue(prefs.contains(SavingActivity.rateNowKey));
        assertNull(rateDialogAfterExport());
    }

    @Test
    public void backAsksAndCancellingDeletesThePartialFile() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        SavingActivity activity = startHeldExport(release).get();
        File dir = AppStorage.getSlideMessageDir();
        // While the first frame is held, the partial video is the directory's only file.
        assertEquals(1, dir.listFiles().length);

        activity.onBackPressed();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // The positive button confirms the cancel. Releasing the frame then lets the export stop
        // so the partial file is deleted, and the screen finishes still on the saving fragment.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        release.countDown();
        waitFor(() -> dir.listFiles().length == 0);
        assertTrue(activity.isFinishing());
        assertTrue(shown(activity) instanceof SavFragment);
    }

    @Test
    public void turningTheScreenMidExportLeavesOneVideo() throws Exception {
        CountDownLatch release = new CountDownLatch(1);
        ActivityController<SavingActivity> controller = startHeldExport(release);
        // The export that starts after the turn names its file by a later second.
        Thread.sleep(1100);
        // Recreating mid-export must still end with exactly one file, the one the turned screen
        // reports.
        SavingActivity turned = controller.recreate().get();
        release.countDown();
        waitFor(() -> shown(turned) instanceof SavSuccessFragment);
        File dir = AppStorage.getSlideMessageDir();
        waitFor(() -> dir.listFiles().length == 1);
        assertEquals(new File(savedPath(turned)), dir.listFiles()[0]);
    }

    @Test
    public void failingExportOffersAReportMail() throws Exception {
        // The last flag false yields a project whose export fails, as the "No audio track found"
        // text below shows.
        saveProject(context, false, false);
        SavingActivity activity = Robolectric.buildActivity(SavingActivity.class).setup().get();
        waitFor(() -> shown(activity) instanceof SavFailFragment);
        assertEquals(activity.getString(R.string.dialog_errorreport_msg1),
                ((TextView) activity.findViewById(R.id.save_bottom_title)).getText().toString());

        // Report opens a chooser wrapping a mailto ACTION_SENDTO. Its decoded uri carries the
        // exception, the AudioDecoder.prepare frame and DeviceInfo.describe().
        click(activity.findViewById(R.id.btn_report));
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        String body = Uri.decode(mail.getDataString());
        assertTrue(body.startsWith("mailto:"));
        assertTrue(body.contains("java.lang.Exception: No audio track found"));
        assertTrue(body.contains("at video.videoeditor.slideshow.withmusicvideo.AudioDecoder.prepare"));
        assertTrue(body.contains(DeviceInfo.describe()));
    }
}
