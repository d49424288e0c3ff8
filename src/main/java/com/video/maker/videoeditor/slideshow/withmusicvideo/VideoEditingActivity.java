/*
 * Hosts the EditingFragment for the current Project. onStart reloads the project from storage when
 * the singleton has no photos, and shows a non-cancelable error dialog leading back to
 * MainActivity if that fails. The save item is shown only while the fragment reports menu position
 * 0. Confirming stops playback, saves the project under the temp suffix, opens SavingActivity,
 * shows a loaded interstitial, and updates a counter in preferences. Back and home both go through
 * the fragment's resetSelection before asking whether to exit to MainActivity, and every pause
 * also saves the project to temp data.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.view.MenuItem;

import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.EditingFragment;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.ColorPalette;
import video.videoeditor.slideshow.withmusicvideo.Logger2;
import video.videoeditor.slideshow.withmusicvideo.Project;

public class VideoEditingActivity extends BaseActivity implements EditingFragment.MenuChangeListener {

    /**
     * Null until onCreateOptionsMenu runs, which is why onMenuChanged checks it.
     */
    private MenuItem saveItem;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses an existing MainActivity in the task and removes the
     * activities above it, including this one.
     */
    class ExitToMainListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(VideoEditingActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    class ErrorExitListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            Intent intent = new Intent(VideoEditingActivity.this, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
        }
    }

    class CancelClickListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // ignore
        }
    }

    /**
     * The dialog appears only when resetSelection returns true; otherwise back and home leave the
     * activity open and show nothing.
     */
    private void showExitDialog() {
        EditingFragment fragment = (EditingFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment);

        if (fragment.resetSelection() == true) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.MyDialog);
            builder.setTitle(R.string.edit_dialog_back);
            builder.setMessage(R.string.edit_dialog_back_msg);
            builder.setCancelable(true);
            builder.setPositiveButton(R.string.common_ok, new ExitToMainListener());
            builder.setNegativeButton(R.string.common_cancel, new CancelClickListener());

            AlertDialog alert = builder.create();
            alert.show();
        }
    }

    /**
     * Not cancelable, so the only way out is OK, which returns to MainActivity.
     */
    private void showErrorDialog() {
        AlertDialog.Builder bbulder = new AlertDialog.Builder(this, R.style.MyDialog);
        bbulder.setTitle(R.string.edit_dialog_error);
        bbulder.setMessage(R.string.edit_dialog_error_msg2);
        bbulder.setCancelable(false);
        bbulder.setPositiveButton(R.string.common_ok, new ErrorExitListener());

        AlertDialog alert = bbulder.create();
        alert.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Ads are initialised with adUnitFour here and again after each save's interstitial
        // attempt.
        AdManager4.initAds(this, AdManager4.adUnitFour);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        saveItem = menu.add(0, R.id.confirm,  1, R.string.action_confirm);
        saveItem.setIcon(R.drawable.ic_save_black_24dp);
        saveItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM
                | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        saveItem.setVisible(true).setEnabled(true);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuChanged(int position) {
        if (saveItem == null) {
            return;
        }
        // Position 0 is the only fragment menu state in which saving is offered.
        if (position == 0) {
            saveItem.setVisible(true).setEnabled(true);
        } else {
            saveItem.setVisible(false).setEnabled(false);
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        mActionBar.setTitle(R.string.title_edit);
        mActionBar.setHomeAsUpIndicator(R.drawable.icon_back_white_24dp);

        // Colors are loaded only once per process; later activities find them already loaded and
        // return early.
        if (ColorPalette.isLoaded()) {
            Logger2.log("Static ColorProv Res Loaded");
            return;
        }
        Logger2.log("Static ColorProv Res Error");
        ColorPalette.loadColors(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit;
    }

    @Override
    protected void onDestroy() {
        // Calls refreshSlide before super.onDestroy and expects the fragment to be present.
        EditingFragment fragment = (EditingFragment) getSupportFragmentManager().findFragmentById(
                R.id.fragment);
        fragment.refreshSlide();
        super.onDestroy();
    }

    @Override
    protected void onStart() {

        // A project with zero photos is treated as missing and reloaded from storage; a null
        // result or any exception shows the error dialog.
        Project project = Project.getInstance();
        if (project.getPhotoCount() == 0) {
            try {
                project = Project.loadProject(this);
                if (project == null) {
                    showErrorDialog();
                } else {
                    Project.setInstance(project);
                }
            } catch (Exception e) {
                showErrorDialog();
            }
        }

        // The project instance is replaced before super.onStart, which starts the attached
        // fragments.
        super.onStart();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int iid = item.getItemId();

        if (iid == android.R.id.home) {
            showExitDialog();
            return true;

        } else if (iid == R.id.confirm) {
            try {
                EditingFragment fragment = (EditingFragment) getSupportFragmentManager()
                        .findFragmentById(R.id.fragment);
                // Playback is stopped and the slide refreshed before the project is saved.
                fragment.stopPlayback();
                fragment.refreshSlide();

                Project project = Project.getInstance();
                project.save(this, AppStorage.tempDataSuffix);

                Intent intent = new Intent(VideoEditingActivity.this, SavingActivity.class);
                startActivity(intent);
                if (AdManager4.interstitialAd.isLoaded()) {
                    AdManager4.interstitialAd.show();
                }
                AdManager4.initAds(this, AdManager4.adUnitFour);
                // "iii" counts saves up to "Counter_Later_Now" and is then removed, so it reads 0
                // again. With a limit of 2, the values go 0→1→2, then the key is removed; with the
                // default limit 0 it is removed on every save.
                preferences =getApplicationContext().getSharedPreferences("mypref", 0); // 0 - for private mode
                int C_L_N=preferences.getInt("Counter_Later_Now",0);
                int TV=preferences.getInt("iii",0);
                if(TV<C_L_N){
                    editor = preferences.edit();
                    editor.putInt("iii",TV+1);
                }
                else{
                    editor = preferences.edit();
                    editor.remove("iii");
                }
                editor.commit();

            } catch (Exception e) {
                showErrorDialog();
            }
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        // Saving on pause keeps the temp data current; a failure is only logged.
        try {
            Project project = Project.getInstance();
            project.save(this, AppStorage.tempDataSuffix);
        } catch (Exception e) {
            Logger2.logException(e);
        }

        super.onPause();
    }
}
