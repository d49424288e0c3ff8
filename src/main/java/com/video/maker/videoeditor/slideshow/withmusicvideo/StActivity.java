/*
 * Hosts a StickFragment for choosing stickers and reports the choice to the caller. A confirm
 * action in the menu adds the fragment's stickers to the shared Project and sets the result. On
 * recreation the restored fragment is fetched from the container instead of being created again.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.StickFragment;

import java.util.ArrayList;

import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.Sticker;

public class StActivity extends BaseActivity {
StickFragment stickFragment;

    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void showStickerFragment() {
        stickFragment = new StickFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.container, stickFragment);
        beginTransaction.commit();
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        this.mActionBar.setTitle(R.string.title_sticker);
        this.mActionBar.setHomeAsUpIndicator(R.drawable.icon_back_white_24dp);
        if (bundle == null) {
            showStickerFragment();
        } else {
            // The field must point at the restored fragment, because onOptionsItemSelected reads
            // stickers from it.
            stickFragment = (StickFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        // The confirm item appears as an icon with text when there is room.
        menu.add(Menu.NONE, R.id.confirm, Menu.FIRST, R.string.action_confirm)
                .setIcon(R.drawable.icon_ok_white_24dp)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Any item, including the up arrow, finishes the activity. Only confirm sets a result: -1
     * (RESULT_OK) when stickers were added to the Project, and 0 (RESULT_CANCELED) when the list
     * is null or empty.
     */
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.confirm) {
            int i = 0;
            ArrayList<Sticker> stickers = this.stickFragment.getStickers();
            if (stickers != null && stickers.size() > 0) {
                i = -1;
                Project.getInstance().addStickers(stickers);
            }
            setResult(i);
        }
        finish();
        return super.onOptionsItemSelected(menuItem);
    }
}
