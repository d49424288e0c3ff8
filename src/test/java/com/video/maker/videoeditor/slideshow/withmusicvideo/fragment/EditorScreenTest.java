/*
 * Robolectric tests of the editor: VideoEditingActivity hosts EditingFragment, whose bars are
 * swapped in mMenuFrame, whose full panels sit in mMenuFullFrame and whose thumbnail strip sits in
 * mMenuTimeLineFrame. open installs a project as the shared instance, builds the activity and
 * keeps the activity, fragment and current project in fields that every helper uses. Buttons are
 * found by integer tag in the bar on screen at that moment, so a test calls resetSelection to get
 * back to the main bar before each press of a main-bar button. Screens opened for a result are
 * checked by class and request code, and answered with reply. tearDown runs what is still posted
 * and destroys the activity.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import com.video.maker.videoeditor.slideshow.withmusicvideo.AddLettersActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.AddMusicActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.MainActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.PhtOrdersActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.SavingActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.StActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.SubtActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.VideoEditingActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;

import server.LocalFileServer;

import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.AudioClip;
import video.videoeditor.slideshow.withmusicvideo.ColorPalette;
import video.videoeditor.slideshow.withmusicvideo.DurationFormatter;
import video.videoeditor.slideshow.withmusicvideo.GlRenderer;
import video.videoeditor.slideshow.withmusicvideo.LetterItem;
import video.videoeditor.slideshow.withmusicvideo.MusicPlayer;
import video.videoeditor.slideshow.withmusicvideo.MusicTrack;
import video.videoeditor.slideshow.withmusicvideo.PhotoItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.Sticker;
import video.videoeditor.slideshow.withmusicvideo.SurfaceRenderer;
import video.videoeditor.slideshow.withmusicvideo.TextOverlay;
import video.videoeditor.slideshow.withmusicvideo.Viewport;

/**
 * The editor screen as a user drives it: each menu of the main bar, the item menus that a
 * selection on the preview opens, playback, the thumbnail strip, confirm and back.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorScreenTest {

    /**
     * The application context, used for files, strings and resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Null when a test never called open, which is why tearDown checks it.
     */
    private ActivityController<VideoEditingActivity> controller;
    private VideoEditingActivity activity;
    private EditingFragment fragment;
    private Project project;

    @After
    public void tearDown() {
        // Runs what the clicks posted, such as the binding's re-enabling of clicks.
        idle();
        // Only destroyed when a test opened the editor.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    private Project newProject() throws Exception {
        // A 40 × 30 PNG in the cache directory; all three photos point at this one file.
        File photo = new File(context.getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Project p = Project.createProject(context);
        ArrayList<PhotoItem> photos = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            photos.add(new PhotoItem(photo.getPath()));
        }
        p.setPhotos(photos);
        // 9000 ms over three photos is 3000 ms each, which the thumbnail and playback tests rely
        // on.
        p.setDuration(9000);
        return p;
    }

    private void open(Project p) {
        // Set before the activity is built, so the editor finds this project when it is created.
        Project.setInstance(p);
        controller = Robolectric.buildActivity(VideoEditingActivity.class).setup();
        activity = controller.get();
        fragment = (EditingFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // Read back from the shared instance instead of keeping p, so the tests see the project
        // the editor really works on; the first test opens an empty project and finds the draft's
        // data here.
        project = Project.getInstance();
        idle();
    }

    private void open() throws Exception {
        open(newProject());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Object menuTag() {
        // The tag of the bar now shown, such as "main", "sticker" or "subtitle".
        return fragment.mMenuFrame.getChildAt(0).getTag();
    }

    private void press(int tag) {
        // The int is boxed, so findViewWithTag matches it against Integer tags by equals; only the
        // bar on screen now is searched.
        fragment.mMenuFrame.getChildAt(0).findViewWithTag(tag).performClick();
        idle();
    }

    private View fullMenu() {
        return fragment.mMenuFullFrame.getChildAt(0);
    }

    private static RecyclerView sheetList() {
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The latest dialog is the sheet the last press opened, and it must still be showing.
        assertTrue(sheet.isShowing());
        return sheet.findViewById(R.id.recycler_view);
    }

    /** Row index of a list, laid out tall enough to hold it. */
    private static View row(RecyclerView list, int index) {
        // A 640 px width and up to 9000 px of height let the list bind every row, so the view
        // holder is not null for rows beyond a phone-sized screen.
        list.measure(View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 640, 9000);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private void pickInSheet(int index) {
        tapAndSettle(row(sheetList(), index));
    }

    private static void tapAndSettle(View view) {
        view.performClick();
        // Runs work posted up to one second ahead, such as closing the sheet after a pick, which
        // the filter test checks.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    }

    private void select(Object item) {
        // Message 0 with the item acts as a selection made on the preview; message 1 acts as the
        // close handle.
        fragment.slideCallback.obtainMessage(0, item).sendToTarget();
        idle();
    }

    private Intent nextStarted(Class<? extends Activity> type) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen opened for a result: its class and request code (the fragment's own 16 bits). */
    private Intent expect(Class<? extends Activity> type, int requestCode) {
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(type.getName(), request.intent.getComponent().getClassName());
        // A request from a fragment is packed with the fragment's index in the upper bits, so only
        // the low 16 bits are compared with the fragment's own code.
        assertEquals(requestCode, request.requestCode & 0xffff);
        return request.intent;
    }

    private void reply(Intent request, Intent data) {
        // Hands RESULT_OK and the data back to the activity, then idles so the fragment's handling
        // of the result runs.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, data);
        idle();
    }

    @Test
    public void opensWithTheWorkingProjectOrRestoresIt() throws Exception {
        Project saved = newProject();
        saved.setTransition(4);
        // The draft is saved under the temporary name the editor reads when it is opened with an
        // empty project.
        saved.save(context, AppStorage.tempDataSuffix);
        // Opened with an empty project (back from another screen), the editor reads the draft.
        open(new Project());
        assertEquals(3, project.getPhotoCount());
        assertEquals(4, project.getTransition());
        assertEquals("main", menuTag());
        assertEquals(context.getString(R.string.title_edit), activity.getSupportActionBar().getTitle());
        assertTrue(ColorPalette.isLoaded());
        // The first editor is destroyed before the second open replaces the fields; tearDown
        // destroys the second one.
        controller.pause().stop().destroy();

        // Without a draft the error dialog leads back to the start screen.
        new File(AppStorage.getProjectDir(context), AppStorage.tempDataSuffix + ".dat").delete();
        open(new Project());
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        nextStarted(MainActivity.class);
    }

    @Test
    public void orderMusicStickerTitleAndSubtitleOpenTheirScreens() throws Exception {
        open();
        // The order button starts its screen without asking for a result.
        press(0);
        nextStarted(PhtOrdersActivity.class);

        // Music: the picker first, then the music menu once a track came back.
        press(1);
        Intent music = expect(AddMusicActivity.class, 1002);
        // The picker's work is done by hand: the project gets a track before the reply, and the
        // full music panel then opens.
        project.setBgm(new AudioClip(new MusicTrack()));
        reply(music, new Intent());
        assertNotNull(fullMenu().findViewById(R.id.btn_search));

        fragment.resetSelection();
        press(6);
        Intent stickers = expect(StActivity.class, 1001);
        Sticker sticker = new Sticker(R.drawable.sticker_bar_1, "sticker_bar_1");
        project.addSticker(sticker);
        reply(stickers, new Intent());
        assertEquals("sticker", menuTag());
        // The returned sticker is selected on the preview straight away.
        assertSame(sticker, fragment.mGlSlideView.getSelectData());

        fragment.resetSelection();
        press(5);
        Intent subtitle = expect(SubtActivity.class, 1004);
        // The default passed to getIntExtra is 0, so the -1 must come from the intent itself and
        // marks a new subtitle.
        assertEquals(-1, subtitle.getIntExtra("letter_index", 0));
        LetterItem letter = new LetterItem("Hello");
        letter.setStartTime(3000);
        letter.setEndTime(6000);
        project.addLetter(letter);
        reply(subtitle, new Intent().putExtra("letter_index", 0));
        assertEquals("subtitle", menuTag());
        // Selecting the returned subtitle moves the preview to its 3000 ms start.
        assertEquals(3000, fragment.mGlSlideView.getProgress());

        fragment.resetSelection();
        press(7);
        Intent letters = expect(AddLettersActivity.class, 1003);
        project.setLetterOrigin(new TextOverlay("Title"));
        reply(letters, new Intent());
        assertEquals("letter", menuTag());
    }

    @Test
    public void durationMenuKeepsItsLimits() throws Exception {
        open();
        press(2);
        SeekBar bar = fullMenu().findViewById(R.id.seekbar);
        // One second per started ten photos is the floor, 420 s the ceiling.
        assertEquals(419, bar.getMax());
        // One step up from 9000 ms gives 10000.
        fullMenu().findViewById(R.id.time_next).performClick();
        assertEquals(10000, project.getDuration());
        bar.setProgress(419);
        // At the top of the bar, a step up stays at 420000.
        fullMenu().findViewById(R.id.time_next).performClick();
        assertEquals(420000, project.getDuration());
        bar.setProgress(0);
        // At the bottom, a step down stays at 1000.
        fullMenu().findViewById(R.id.time_pre).performClick();
        assertEquals(1000, project.getDuration());
        // Back closes the panel and keeps the main bar.
        fullMenu().findViewById(R.id.menu_back).performClick();
        idle();
        assertFalse(fragment.hasFullMenu());
        assertEquals("main", menuTag());
    }

    @Test
    public void transitionAndFilterReachTheRenderer() throws Exception {
        open();
        press(3);
        assertEquals("transition", menuTag());
        // In the transition bar, tag 6 chooses transition 6.
        press(6);
        assertEquals(6, project.getTransition());
        // Picking replays the preview from its start.
        assertTrue(fragment.mGlSlideView.getPlayMode());
        assertEquals(0, fragment.mGlSlideView.getProgress());
        fragment.resetSelection();

        press(4);
        // Row 1 of the filter sheet sets filter 1 and closes the sheet.
        pickInSheet(1);
        assertEquals(1, project.getFilter());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // A renderer set up outside the screen with a 640 × 640 viewport takes the same project;
        // after one frame at 2900 ms, its private fields are read by reflection to show that the
        // filter and transition reached it.
        SurfaceRenderer renderer = new SurfaceRenderer(context);
        renderer.setup(null, new Viewport(640, 640, 640, 640));
        renderer.setSlideshowData(project);
        renderer.setCurrentTime(2900);
        renderer.render();
        Field filter = GlRenderer.class.getDeclaredField("filter");
        filter.setAccessible(true);
        assertEquals(1, filter.get(renderer));
        Field transition = SurfaceRenderer.class.getDeclaredField("transitionType");
        transition.setAccessible(true);
        assertEquals(6, transition.get(renderer));
        renderer.destroy();
    }

    @Test
    public void backgroundColourAndBorder() throws Exception {
        open();
        press(8);
        // Row 5 of the colour sheet sets the background to palette colour 5.
        pickInSheet(5);
        assertEquals(ColorPalette.getColor(5), project.getBackgroundColor());
        // A frame appears with the colour when there was none.
        assertEquals(10, project.getBorderSize());
        assertEquals(5, project.getCornerSize());

        // Tag 9 opens the frame panel; moving its bars writes the sizes into the project.
        press(9);
        ((SeekBar) fullMenu().findViewById(R.id.seekbar_border)).setProgress(30);
        ((SeekBar) fullMenu().findViewById(R.id.seekbar_round)).setProgress(40);
        idle();
        assertEquals(30, project.getBorderSize());
        assertEquals(40, project.getCornerSize());
    }

    @Test
    public void photoMenuEditsTheTappedPhoto() throws Exception {
        open();
        PhotoItem photo = project.getPhotos().get(1);
        select(photo);
        assertEquals("photoedit", menuTag());
        // Three presses leave the photo turned 90°, shifted to -1 and scaled to 1.1, and tag 0
        // then puts angle and scale back.
        press(3);
        press(10);
        press(8);
        assertEquals(90, photo.getAngle(), 0.01);
        assertEquals(-1, photo.getPosX(), 0.01);
        assertEquals(1.1, photo.getScaleX(), 0.01);
        press(0);
        assertEquals(0, photo.getAngle(), 0.01);
        assertEquals(1, photo.getScaleX(), 0.01);
        // Back with a photo selected only clears the selection and returns to the main bar.
        activity.onBackPressed();
        idle();
        assertEquals("main", menuTag());
        assertNull(fragment.mGlSlideView.getSelectData());
    }

    @Test
    public void stickerMenuEffectCopyLayerAndDelete() throws Exception {
        open();
        Sticker first = new Sticker(R.drawable.sticker_bar_1, "sticker_bar_1");
        Sticker second = new Sticker(R.drawable.sticker_bar_1, "sticker_bar_1");
        project.addSticker(first);
        project.addSticker(second);
        select(second);
        assertEquals("sticker", menuTag());
        // Tag 4 moves the selected sticker to index 0 of the list.
        press(4);
        assertSame(second, project.getStickers().get(0));
        press(1);
        pickInSheet(3);
        assertEquals(3, second.getEffect());
        // Tag 2 copies the sticker: a third sticker, selected, added last and carrying effect 3.
        press(2);
        assertEquals(3, project.getStickerCount());
        Sticker copy = (Sticker) fragment.mGlSlideView.getSelectData();
        assertSame(copy, project.getLastSticker());
        assertEquals(3, copy.getEffect());
        // The close handle on the preview removes it.
        fragment.slideCallback.obtainMessage(1, copy).sendToTarget();
        idle();
        assertEquals(2, project.getStickerCount());
        assertEquals("main", menuTag());
    }

    @Test
    public void subtitleAndTitleMenusStyleTheText() throws Exception {
        open();
        LetterItem letter = new LetterItem("Hello");
        letter.setStartTime(3000);
        letter.setEndTime(6000);
        project.addLetter(letter);
        select(letter);
        assertEquals("subtitle", menuTag());
        // Tags 1 and 2 each open a sheet; row 2 sets the alignment and row 5 the effect.
        press(1);
        pickInSheet(2);
        assertEquals(2, letter.getAlignment());
        press(2);
        pickInSheet(5);
        assertEquals(5, letter.getEffect());
        press(4);
        assertNotNull(fullMenu().findViewById(R.id.seekbar_fontsize));
        fragment.resetSelection();
        press(5);
        row(fullMenu().findViewById(R.id.recycler_view_font_color), 3).performClick();
        assertEquals(ColorPalette.getColor(3), letter.getColor());

        // The title letters: speed, then the trash clears them.
        fragment.resetSelection();
        fragment.resetSelection();
        TextOverlay title = new TextOverlay("Title");
        title.setDuration(1000);
        project.setLetterOrigin(title);
        press(7);
        assertEquals("letter", menuTag());
        press(2);
        ((SeekBar) fullMenu().findViewById(R.id.seekbar)).setProgress(1000);
        // At bar position 1000, the 1000 ms title duration becomes 1500 ms.
        assertEquals(1500, title.getDuration());
        fragment.resetSelection();
        // Tag 6 removes the title and returns to the main bar.
        press(6);
        assertNull(project.getLetterOrigin());
        assertEquals("main", menuTag());
    }

    @Test
    public void fontMissingHereIsDownloadedThenChosen() throws Exception {
        // A local server provides the font files and is stopped in finally, even when an assertion
        // fails.
        LocalFileServer server = LocalFileServer.start(LocalFileServer.defaultRoot());
        try {
            open();
            LetterItem letter = new LetterItem("Hello");
            project.addLetter(letter);
            select(letter);
            press(3);
            String font = context.getString(R.string.font_nanum_gothic_light);
            int index = Arrays.asList(context.getResources().getStringArray(R.array.typeface)).indexOf(font);
            File file = new File(AppStorage.getFilesRoot(context), "NanumGothicLight.ttf");
            // Deleted so the font is missing and the tap has to download it.
            file.delete();
            RecyclerView fonts = sheetList();
            tapAndSettle(row(fonts, index).findViewById(R.id.imageview));
            // Polls for up to 500 × 10 ms = 5 s, idling the main looper each time so callbacks
            // posted by the download run.
            for (int i = 0; i < 500 && !file.exists(); i++) {
                Thread.sleep(10);
                idle();
            }
            // The file must hold data; an empty file would fail here.
            assertTrue(file.length() > 0);
            // Now on hand, a tap chooses it.
            tapAndSettle(row(fonts, index).findViewById(R.id.imageview));
            assertEquals(font, letter.getTypeface());
        } finally {
            server.stop();
        }
    }

    @Test
    public void playsWithMusicAndStopsOnTouch() throws Exception {
        open();
        File song = new File(context.getCacheDir(), "song.mp3");
        // An empty file; the media info registered next gives the player a 60000 ms length without
        // real audio.
        new FileOutputStream(song).close();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song.getPath()), new ShadowMediaPlayer.MediaInfo(60000, 0));
        MusicTrack track = new MusicTrack();
        track.setLocalPath(song.getPath());
        AudioClip clip = new AudioClip(track);
        clip.setStartTime(2000);
        clip.setEndTime(30000);
        project.setBgm(clip);

        activity.findViewById(R.id.slide_play).performClick();
        // After 1.5 s of looper time, the progress is past 0 but short of the 9000 ms end.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertTrue(fragment.mGlSlideView.getPlayMode());
        long progress = fragment.mGlSlideView.getProgress();
        assertTrue("progress " + progress, progress > 0 && progress < 9000);
        // The fragment's player field is private, so it is read by reflection.
        Field player = EditingFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertEquals(MusicPlayer.PlayerState.Playing, ((MusicPlayer) player.get(fragment)).getState());

        // A touch on the strip stops the preview and the music.
        long now = SystemClock.uptimeMillis();
        View strip = fragment.mMenuTimeLineFrame.getChildAt(0);
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 300, 30, 0));
        idle();
        assertFalse(fragment.mGlSlideView.getPlayMode());
        // Stopping also drops the player, so the field is null.
        assertNull(player.get(fragment));
    }

    @Test
    public void thumbnailTapAndRewindMoveThePreview() throws Exception {
        open();
        View strip = fragment.mMenuTimeLineFrame.getChildAt(0);
        // Columns are the strip's height less 2 x 4 px margins: 56 px at 64 px high.
        long now = SystemClock.uptimeMillis();
        // At x = 140, 140 / 56 = 2.5 columns in, which is halfway across the third photo: 2 × 3000
        // + 1500.
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 140, 30, 0));
        strip.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, 140, 30, 0));
        idle();
        // The middle of the third photo of 3000 ms each.
        assertEquals(7500, fragment.mGlSlideView.getProgress());
        // The progress label shows the same time, formatted.
        assertEquals(DurationFormatter.formatDuration(7500), fragment.mTvProgress.getText().toString());
        // Rewind goes back to 0 at once, without idling.
        activity.findViewById(R.id.slide_pre).performClick();
        assertEquals(0, fragment.mGlSlideView.getProgress());
    }

    @Test
    public void confirmSavesAndOpensExportBackAsksFirst() throws Exception {
        open();
        File draft = new File(AppStorage.getProjectDir(context), AppStorage.tempDataSuffix + ".dat");
        // Deleted first, so the file's existence proves that confirm saved it.
        draft.delete();
        shadowOf(activity).clickMenuItem(R.id.confirm);
        assertTrue(draft.exists());
        nextStarted(SavingActivity.class);

        // Back with a selection only clears it; the next back asks, and OK leaves for the start.
        select(project.getPhotos().get(0));
        activity.onBackPressed();
        idle();
        assertEquals("main", menuTag());
        // The first back only cleared the selection and started nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
        activity.onBackPressed();
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent home = nextStarted(MainActivity.class);
        // The start screen is opened with CLEAR_TOP, so the activities above it are cleared.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
