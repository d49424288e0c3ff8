/*
 * Shows an InfoFragment under an action bar titled with title_info. The fragment is added only on
 * a fresh start, because after recreation the restored one is already in the container. The up
 * arrow finishes the activity.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MenuItem;

import video.videoeditor.slideshow.withmusicvideo.InfoFragment;

public class SettActivity extends BaseActivity {
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    public void showInfoFragment() {
        InfoFragment infoFragment = new InfoFragment();
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        beginTransaction.add(R.id.container, infoFragment);
        beginTransaction.commit();
    }

    @Override
    protected void initViews(Bundle bundle) {
        super.initViews(bundle);
        this.mActionBar.setTitle(R.string.title_info);
        this.mActionBar.setHomeAsUpIndicator(R.drawable.icon_back_white_24dp);
        // A non-null bundle means the fragment manager has already restored the InfoFragment, so
        // adding one here would give a duplicate.
        if (bundle == null) {
            showInfoFragment();
        }
    }

    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if(menuItem.getItemId() == android.R.id.home) {
            this.finish();
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
