/*
 * Drives the editing screen under Robolectric. Each test builds a project of three photos and one
 * subtitle, starts VideoEditingActivity and selects an item by posting a message to the fragment's
 * slideCallback. It then clicks or drags the fragment's menu views and reads the results back from
 * the LetterItem or Sticker. The main looper is paused, so every helper that clicks, posts or
 * drags ends by idling it. A local file server runs for the whole class, and tearDown clears the
 * bucket property and destroys the activity after each test.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.VideoEditingActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import server.LocalFileServer;
import video.videoeditor.slideshow.withmusicvideo.AppSettings;
import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.LetterItem;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.Sticker;

/**
 * Subtitles and stickers in the editor: a font download that fails, the subtitle's handles in the
 * thumbnail strip, the speed sliders and a sticker's flips.
 */
@RunWith(RobolectricTestRunner.class)
public class TextStickerEditorTest {
    /**
     * Shared by all tests: started once in startServer and stopped once in stopServer.
     */
    private static LocalFileServer server;
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Set only by openWithSubtitle, and tearDown uses it, so every test must call openWithSubtitle
     * first or tearDown throws a NullPointerException.
     */
    private ActivityController<VideoEditingActivity> controller;
    private EditingFragment fragment;
    /**
     * The very object added to the project, so the tests read the editor's changes straight from
     * it.
     */
    private LetterItem letter;
    private Dialog sheet;

    @BeforeClass
    public static void startServer() throws Exception {
        server = LocalFileServer.start(LocalFileServer.defaultRoot());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void tearDown() {
        // A system property outlives the test in the same JVM, so the value set by
        // failedDownloadKeepsTheOldFont would otherwise reach later tests.
        System.clearProperty("storage.bucket.storage-bucket.example");
        controller.pause().stop().destroy();
    }

    /** Opens the editor on 3 photos of 3000 ms with one subtitle, 3000 to 6000, selected. */
    private void openWithSubtitle() throws Exception {
        // A real 40 x 30 PNG in the cache directory, so each photo item points at a file that
        // decodes.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Project p = Project.createProject(context);
        PhotoItem item = new PhotoItem(photo.getPath());
        // The same item three times over 9000 ms gives three 3000 ms slides, so the subtitle
        // covers exactly the second one.
        p.setPhotos(new ArrayList<>(Arrays.asList(item, item, item)));
        p.setDuration(9000);
        letter = new LetterItem("Hello");
        letter.setStartTime(3000);
        letter.setEndTime(6000);
        letter.setTypeface(context.getString(R.string.font_swagger));
        p.addLetter(letter);
        controller = Robolectric.buildActivity(VideoEditingActivity.class).setup();
        fragment = (EditingFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Message 0 carrying the subtitle selects it. The message sits on the paused looper until
        // idle() delivers it.
        fragment.slideCallback.obtainMessage(0, letter).sendToTarget();
        idle();
    }

    private void openSheet() {
        // The button tagged 3 opens the bottom sheet holding the font list that tapFont searches.
        fragment.mMenuFrame.getChildAt(0).findViewWithTag(3).performClick();
        idle();
        sheet = ShadowDialog.getLatestDialog();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void tapFont(int stringId) {
        // The row position is the font's index in R.array.typeface. A name missing from the array
        // gives -1, a null holder and a NullPointerException below.
        List<String> fonts = Arrays.asList(context.getResources().getStringArray(R.array.typeface));
        int index = fonts.indexOf(context.getString(stringId));
        RecyclerView list = sheet.findViewById(R.id.recycler_view);
        // The dialog's list is never laid out in a test. Measuring it 640 wide and up to 20000
        // tall binds enough rows for findViewHolderForAdapterPosition to return the wanted one
        // instead of null.
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 640, 20000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(index);
        holder.itemView.findViewById(R.id.imageview).performClick();
        idle();
    }

    /** Lets the download thread run until the editor hears of its end. */
    private static void awaitDownload(File file) throws InterruptedException {
        // At most 1000 rounds of 10 ms, about 10 s. The loop stops early once the font file exists
        // or any toast appears. Idling each round runs what the download thread posts back to the
        // main thread.
        for (int i = 0; i < 1000 && !file.exists() && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            idle();
        }
        // Runs anything posted after the last check.
        idle();
    }

    private void drag(float fromX, float toX) {
        View strip = fragment.mMenuTimeLineFrame.getChildAt(0);
        long now = SystemClock.uptimeMillis();
        // All three events share one down time, so the strip sees one gesture. y 30 keeps every
        // point inside the strip.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, 30, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, toX, 30, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 60, MotionEvent.ACTION_UP, toX, 30, 0));
        idle();
    }

    @Test
    public void stripHandlesMoveTheSubtitleStartAndEnd() throws Exception {
        openWithSubtitle();
        // The strip is 3 columns of 56 px for 9000 ms: the subtitle spans x 56 to 112.
        drag(112, 140);
        // 56 px stand for 3000 ms. Grabbing the end edge at 112 and moving 28 px adds 1500 ms to
        // the end only.
        assertEquals(3000, letter.getStartTime());
        assertEquals(7500, letter.getEndTime());
        // The start edge at 56, moved 28 px left, takes 1500 ms off the start.
        drag(56, 28);
        assertEquals(1500, letter.getStartTime());
        // The subtitle now spans x 28 to 140. x 84 lies between its edges, so the drag shifts the
        // whole span by 1500 ms, to 3000 through 9000.
        drag(84, 112);
        assertEquals(3000, letter.getStartTime());
        assertEquals(9000, letter.getEndTime());
    }

    /** Lets the speed slider of the sheet that {@code button} opens go at {@code progress}. */
    private void slideSpeed(int button, int progress) {
        // The tag picks the sheet: 2 for the subtitle's speed and 1 for the sticker's in the test
        // below.
        fragment.mMenuFrame.getChildAt(0).findViewWithTag(button).performClick();
        idle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        SeekBar bar = sheet.findViewById(R.id.seekBar);
        bar.setProgress(progress);
        // setProgress fires only onProgressChanged, so the stop callback is invoked by hand, as a
        // lifted finger would.
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        // Dismissing lets the next call's getLatestDialog find the newly opened sheet.
        sheet.dismiss();
        idle();
    }

    @Test
    public void speedSlidersOfSubtitleAndStickerAndStickerFlips() throws Exception {
        openWithSubtitle();
        slideSpeed(2, 1500);
        assertEquals(1000, letter.getDuration());
        // New subtitles take it too.
        assertEquals(1000, AppSettings.getInstance(context).getTextSpeed());

        // Added to Project.getInstance() and selected through the same message as the subtitle, so
        // the menu now shows sticker buttons.
        Sticker sticker = new Sticker(R.drawable.sticker_heart_1, "sticker_heart_1");
        Project.getInstance().addSticker(sticker);
        fragment.slideCallback.obtainMessage(0, sticker).sendToTarget();
        idle();
        slideSpeed(1, 600);
        assertEquals(400, sticker.getDuration());
        // Flip turns it upside down, mirror left to right.
        fragment.mMenuFrame.getChildAt(0).findViewWithTag(5).performClick();
        // No idle is needed: the click changes the sticker's scale at once, and each button
        // toggles the sign of one axis.
        assertEquals(1, sticker.getScaleX(), 1e-4);
        assertEquals(-1, sticker.getScaleY(), 1e-4);
        fragment.mMenuFrame.getChildAt(0).findViewWithTag(6).performClick();
        assertEquals(-1, sticker.getScaleX(), 1e-4);
        assertEquals(-1, sticker.getScaleY(), 1e-4);
    }

    @Test
    public void failedDownloadKeepsTheOldFont() throws Exception {
        // Set before the editor opens, so the font download goes to a host with no fonts and
        // fails.
        System.setProperty("storage.bucket.storage-bucket.example", "http://no-fonts.example/");
        openWithSubtitle();
        openSheet();
        // The path the font would be installed at. awaitDownload also stops early if it appears.
        File installed = new File(AppStorage.getFilesRoot(context), "tvn_bold.ttf");
        tapFont(R.string.font_tvn_bold);
        awaitDownload(installed);
        assertEquals("Download Fail", ShadowToast.getTextOfLatestToast());
        assertFalse(installed.exists());
        assertEquals(context.getString(R.string.font_swagger), letter.getTypeface());
    }
}
