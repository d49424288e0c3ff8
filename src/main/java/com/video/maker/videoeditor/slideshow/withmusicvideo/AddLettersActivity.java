/*
 * Lets the user edit the project's single letter text overlay. initViews seeds a TextInFragment,
 * tagged "letter_fragment", with the current overlay's text. The confirm menu action reads that
 * fragment's text back and writes the result into the Project singleton. Non-empty text either
 * updates the existing overlay or builds a new overlay that spans the whole project, styled from
 * AppSettings. Empty or null text removes the overlay, and every exit sets RESULT_OK and finishes.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.TextInFragment;

import video.videoeditor.slideshow.withmusicvideo.AppSettings;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.TextOverlay;

public class AddLettersActivity extends BaseActivity {

    /**
     * Finds the fragment by the same tag initViews adds it under, so after recreation it gets the
     * instance the FragmentManager restored. It expects that fragment to be present.
     */
    public String getLetterText() {
        FragmentManager fm = getSupportFragmentManager();
        return ((TextInFragment) fm.findFragmentByTag("letter_fragment")).getText();
    }

    @Override
    public void onBackPressed() {
        // Back reports RESULT_OK without writing the fragment's text to the project; only the
        // confirm action stores it.
        saveAndFinish();
        super.onBackPressed();
    }

    public void saveAndFinish() {
        setResult(RESULT_OK);
        finish();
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
        Project p = Project.getInstance();
        TextOverlay ta = p.getLetterOrigin();
        // Stays null when the project has no overlay yet, and the fragment is then created with
        // null.
        String text = null;
        if (ta != null) {
            text = ta.getText();
        }
        // Runs only on first creation, because after recreation the FragmentManager restores the
        // tagged fragment and adding another would place a second one in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.container, TextInFragment.newInstance(text), "letter_fragment")
                    .commit();
        }
        // Shown on every entry until the user taps the "no retry" button, which sets the flag
        // through NoRetryClickListener. OK and cancel leave the flag unset.
        if (!AppSettings.getInstance(this).isRetterAlert()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(AddLettersActivity.this, R.style.MyDialog);

            builder.setTitle(R.string.common_confirm);
            builder.setMessage(R.string.letter_alert);

            builder.setCancelable(true);

            builder.setPositiveButton(R.string.common_ok, new OkClickListener());
            builder.setNegativeButton(R.string.common_noretry, new NoRetryClickListener());

            AlertDialog alert = builder.create();
            alert.show();
        }

    }

    class NoRetryClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            AppSettings.getInstance(AddLettersActivity.this).setRetterAlertShown();
        }
    }

    class OkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem confirm = menu.add(0, R.id.confirm, 1, R.string.action_confirm);
        confirm.setIcon(R.drawable.icon_ok_white_24dp);
        confirm.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.confirm) {
            Project p = Project.getInstance();
            String text = getLetterText();
            // For example, text "Hi" with no existing overlay creates one from 0 to the project
            // duration, while text "" sets the letter overlay to null.
            if (text != null && !text.isEmpty()) {
                TextOverlay ta = Project.getInstance().getLetterOrigin();
                if (ta == null) {
                    ta = new TextOverlay(text);
                    ta.setStartTime(0L);
                    ta.setEndTime(Project.getInstance().getDuration());
                    AppSettings settings = AppSettings.getInstance(this);
                    // get settings from last input
                    String ttf = settings.getLetterTypeface();
                    // When no typeface is stored yet, the default font is saved to settings so
                    // later overlays start from the same value.
                    if (ttf == null) {
                        ttf = getString(R.string.font_yanolja_regular);
                        settings.setLetterTypeface(ttf);
                    }
                    ta.setTypeface(ttf);
                    ta.setTextSize(settings.getLetterTextSize());
                    ta.setOutlineWidth(settings.getLetterOutlineSize());
                    ta.setColor(settings.getLetterInColor());
                    ta.setOutlineColor(settings.getLetterOutColor());
                    ta.setAlignment(settings.getLetterAlign());
                    ta.setDuration(settings.getLetterSpeed());
                } else {
                    ta.setText(text);
                }
                // Both a new and an updated overlay get a fixed size of 320 by 320.
                ta.setSize(320.0F, 320.0F);
                p.setLetterOrigin(ta);
            } else {
                p.setLetterOrigin((TextOverlay) null);
            }
        }
        // Runs for every menu item, including the home button, so any selection closes the screen
        // with RESULT_OK.
        saveAndFinish();
        return super.onOptionsItemSelected(item);
    }
}
