/*
 * Robolectric tests of SubtActivity and AddLettersActivity, the two text screens. Both share the
 * confirm helper, which types into the text field, clicks confirm and checks for RESULT_OK.
 * SubtActivity gets a start time and an index as extras and hands back the index of the subtitle
 * it wrote; a new subtitle's end time comes from its line count and is clipped to the project
 * length. AddLettersActivity sets the project's single title overlay. Every test starts from a new
 * 10000 ms project, and all the timing arithmetic depends on that length.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import video.videoeditor.slideshow.withmusicvideo.AppSettings;
import video.videoeditor.slideshow.withmusicvideo.LetterItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.TextOverlay;

/** The subtitle screen (request 1004) and the title-letter screen (request 1003). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SubtitleLettersTest {
    private Project project;

    @Before
    public void setUp() {
        project = Project.createProject(RuntimeEnvironment.getApplication());
        // Ten seconds is the project end that the late subtitle is clipped to and that the title
        // overlay spans.
        project.setDuration(10000);
    }

    /** Opens the screen as the editor does, types the text and confirms. */
    private <T extends Activity> T confirm(Class<T> type, Intent intent, String text) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        T activity = c.get();
        ((EditText) activity.findViewById(R.id.et_letter)).setText(text);
        // Confirm is clicked while the activity is still running, so the result is set before the
        // assertions read it.
        shadowOf(activity).clickMenuItem(R.id.confirm);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        return activity;
    }

    /**
     * An index of -1 asks for a new subtitle and any other index edits that one; the returned
     * index is -2 when the result carries none.
     */
    private int subtitle(long time, int index, String text) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubtActivity.class)
                .putExtra("letter_time", time).putExtra("letter_index", index);
        return shadowOf(confirm(SubtActivity.class, intent, text)).getResultIntent().getIntExtra("letter_index", -2);
    }

    @Test
    public void addSubtitleEndsByLineCountClippedToProjectEnd() {
        Robolectric.buildActivity(SubtActivity.class).setup();
        // The first open shows an alert. Its negative button is pressed, and the stored setting is
        // then read back as true.
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AppSettings.getInstance(RuntimeEnvironment.getApplication()).isSubtitleAlert());

        // A new subtitle at 1000 ms with three lines gets index 0 and ends at 1000 + 3 × 2000 +
        // 200 = 7200 ms.
        assertEquals(0, subtitle(1000, -1, "one\ntwo\nthree"));
        LetterItem letter = project.getLetter(0);
        assertEquals("one\ntwo\nthree", letter.getText());
        assertEquals(1000, letter.getStartTime());
        assertEquals(1000 + 3 * 2000 + 200, letter.getEndTime());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.font_swagger), letter.getTypeface());
        // One line gives at least 3000, and a start near the end is clipped to the project end.
        assertEquals(1, subtitle(2000, -1, "hi"));
        // One line gives 2000 + 200 = 2200, which is raised to 3000, so the end is 2000 + 3000 =
        // 5000.
        assertEquals(5000, project.getLetter(1).getEndTime());
        assertEquals(2, subtitle(8000, -1, "late"));
        // A start of 8000 plus 3000 would end at 11000, so the end is clipped to the 10000 ms
        // project end.
        assertEquals(10000, project.getLetter(2).getEndTime());
    }

    @Test
    public void editDeleteAndEmptySubtitle() {
        // Confirming empty text for a new subtitle adds nothing and hands back -1.
        assertEquals(-1, subtitle(0, -1, ""));
        assertEquals(0, project.getLetters().size());

        subtitle(1000, -1, "first");
        assertEquals(0, subtitle(1000, 0, "edited"));
        assertEquals("edited", project.getLetter(0).getText());
        // The edit keeps the 1000 ms start, and the new single line sets the end again to 1000 +
        // 3000 = 4000.
        assertEquals(4000, project.getLetter(0).getEndTime());

        // Emptying an existing subtitle deletes it and hands back -1.
        assertEquals(-1, subtitle(1000, 0, ""));
        assertEquals(0, project.getLetters().size());
    }

    @Test
    public void titleLettersSpanTheProject() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AddLettersActivity.class);
        confirm(AddLettersActivity.class, intent, "The End");
        TextOverlay origin = project.getLetterOrigin();
        assertEquals("The End", origin.getText());
        assertEquals(0, origin.getStartTime());
        // The title always runs from 0 to the full 10000 ms of the project.
        assertEquals(10000, origin.getEndTime());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.font_yanolja_regular), origin.getTypeface());

        AddLettersActivity again = Robolectric.buildActivity(AddLettersActivity.class, intent).setup().get();
        // Reopening the screen fills the field with the current title, so the next confirm
        // replaces it.
        assertEquals("The End", ((EditText) again.findViewById(R.id.et_letter)).getText().toString());
        confirm(AddLettersActivity.class, intent, "Fin");
        assertEquals("Fin", project.getLetterOrigin().getText());

        confirm(AddLettersActivity.class, intent, "");
        // Confirming empty text removes the title overlay altogether.
        assertNull(project.getLetterOrigin());
    }
}
