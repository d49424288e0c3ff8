/*
 * Edits one text overlay ("letter") held by the shared Project. initViews reads a start time and
 * an optional letter index from the launching intent, looks up that letter, and shows a
 * TextInFragment filled with its text. Confirming the text either deletes the letter, updates it,
 * or creates one styled from AppSettings, and gives it an end time when none is set. Any exit
 * returns RESULT_OK with "letter_index" set, where -1 means no letter is in the project. A
 * subtitle alert appears at start until the user picks its negative button.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.TextInFragment;

import java.util.List;

import video.videoeditor.slideshow.withmusicvideo.LetterItem;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.TextRenderer;

public class SubtActivity extends BaseActivity {

    /**
     * Used only to measure how the text wraps when a default end time is computed; its bitmap is
     * released in onDestroy.
     */
    private TextRenderer render;
    /**
     * Start time in milliseconds from the "letter_time" extra, 0 when absent; on confirm it
     * becomes the letter's start time, even for an existing letter.
     */
    private long textTime;
    private LetterItem letter;
    /**
     * Project index of the edited letter, or -1 while the letter is not in the project; this is
     * the value sent back to the caller.
     */
    private int letterIndex;


    @Override
    public void onBackPressed() {
        finishWithResult();
    }

    /**
     * Reuses the launching intent, so the caller gets its own extras back with "letter_index"
     * overwritten.
     */
    private void finishWithResult() {
        Intent data = getIntent();
        data.putExtra("letter_index", letterIndex);

        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Only the negative button calls setSubtitleAlertShown; the positive button leaves the setting
     * unchanged.
     */
    class RetryClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            video.videoeditor.slideshow.withmusicvideo.AppSettings.getInstance(SubtActivity.this).setSubtitleAlertShown();
        }
    }

    class DismissClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // ignore
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mActionBar.setTitle(R.string.title_letter);
        mActionBar.setHomeAsUpIndicator(R.drawable.icon_back_white_24dp);

        // Defaults are reset before the extras are read, so a missing extra means a new letter
        // starting at time 0.
        textTime = 0;
        String textInput = null;
        letter = null;
        letterIndex = -1;

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey("letter_time")) {
                textTime = bundle.getLong("letter_time");
            }
            if (bundle.containsKey("letter_index")) {
                letterIndex = bundle.getInt("letter_index");
                Project project = Project.getInstance();
                letter = project.getLetter(letterIndex);
            }
        }
        if (letter != null) {
            textInput = letter.getText();
        }

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores it under the same tag, which getLetterText depends on.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, TextInFragment.newInstance(textInput),
                            "letter_fragment")
                    .commit();
        }

        render = new TextRenderer(this);

        if (!video.videoeditor.slideshow.withmusicvideo.AppSettings.getInstance(SubtActivity.this).isSubtitleAlert()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
            builder.setTitle(R.string.common_confirm);
            builder.setMessage(R.string.subtitle_alert);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.common_ok, new DismissClickListener());
            builder.setNegativeButton(R.string.common_noretry, new RetryClickListener());

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the confirm item edits the project, but every item, including home, still ends in
        // finishWithResult below.
        if (item.getItemId() == R.id.confirm) {
            Project project = Project.getInstance();
            long duration;
            String inputText = getLetterText();
            // Empty text deletes an existing letter; for a new letter nothing is added and the
            // index stays -1.
            if (inputText == null || inputText.isEmpty()) {
                if (letter != null) {
                    project.removeLetter(letter);
                    letterIndex = -1;
                }
            } else {
                // A new letter takes every style value from AppSettings; a missing typeface falls
                // back to the font_swagger string, which is also saved as the new setting.
                if (letter == null) {
                    letter = new LetterItem(inputText);
                    letter.setSize(320f, 320f);
                    video.videoeditor.slideshow.withmusicvideo.AppSettings appSettings = video.videoeditor.slideshow.withmusicvideo.AppSettings.getInstance(this);
                    String fontPath = appSettings.getTextTypeface();
                    if (fontPath == null) {
                        fontPath = getString(R.string.font_swagger);
                        appSettings.setTextTypeface(fontPath);
                    }
                    letter.setTypeface(fontPath);
                    letter.setTextSize(appSettings.getTextSize());
                    letter.setOutlineWidth(appSettings.getTextOutlineSize());
                    letter.setColor(appSettings.getTextInColor());
                    letter.setOutlineColor(appSettings.getTextOutColor());
                    letter.setAlignment(appSettings.getTextAlign());
                    letter.setEffect(appSettings.getTextEffect());
                    letter.setDuration(appSettings.getTextSpeed());

                } else {
                    letter.setText(inputText);
                }
                letter.setStartTime(textTime);
                // The end time is computed only when not already positive. For example, text
                // wrapping to 3 lines at width 640 gives 3*2000+200 = 6200 ms. That value is
                // raised to the photo duration if that is longer, and to at least 3000 ms. With
                // textTime 10000 and a project duration of 14000, 16200 exceeds the project
                // duration, so the end is clamped to 14000.
                if (letter.getEndTime() <= 0) {
                    // Styles the renderer from the letter before wrapText, so the line count uses
                    // the letter's own settings.
                    render.applyStyle(letter);
                    int width = 640;
                    List<String> list = render.wrapText(inputText, width);
                    duration = list.size() * 2000 + 200;
                    if (duration < project.getPhotoDuration()) {
                        duration = project.getPhotoDuration();
                    }
                    if (duration < 3000L) {
                        duration = 3000L;
                    }
                    if (textTime + duration > project.getDuration()) {
                        letter.setEndTime(project.getDuration());
                    } else {
                        letter.setEndTime(textTime + duration);
                    }
                }
                // Only a letter not yet in the project is added; its index is then looked up
                // rather than assumed to be the last position.
                if (letterIndex < 0) {
                    project.addLetter(letter);
                    int RecedingLeftCount = project.indexOfLetter(letter);
                    letterIndex = RecedingLeftCount;
                }
            }
        }

        finishWithResult();

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuItem textItem = menu.add(0, R.id.confirm, 1, R.string.action_confirm);
        textItem.setIcon(R.drawable.icon_ok_white_24dp);
        textItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                | MenuItem.SHOW_AS_ACTION_WITH_TEXT);

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Expects the fragment added in initViews under the "letter_fragment" tag.
     */
    public String getLetterText() {
        TextInFragment fragment = (TextInFragment) getSupportFragmentManager()
                .findFragmentByTag("letter_fragment");
        return fragment.getText();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (render != null) {
            render.recycleBitmap();
        }
    }

}
