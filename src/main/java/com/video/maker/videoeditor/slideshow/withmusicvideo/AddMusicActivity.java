/*
 * Lets the user pick a background music track, preview it and attach it to the Project singleton.
 * A MusFragment offers tracks and categories. Choosing a category stacks a MusicListFragment, and
 * choosing a track from either opens a MusicPlayerView preview. Its "use" button starts a
 * MusicDownloadTask, and the loaded track becomes an AudioClip set as the project's bgm before the
 * activity finishes with RESULT_OK. A loaded track is applied only while the activity is resumed;
 * otherwise it waits in mPendingTrack until onResume.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo;

import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.MusFragment;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.MyAbsListFragment;

import video.videoeditor.slideshow.withmusicvideo.AudioClip;
import video.videoeditor.slideshow.withmusicvideo.BaseDialog;
import video.videoeditor.slideshow.withmusicvideo.MusicDownloadTask;
import video.videoeditor.slideshow.withmusicvideo.MusicListFragment;
import video.videoeditor.slideshow.withmusicvideo.MusicPlayerView;
import video.videoeditor.slideshow.withmusicvideo.MusicTrack;
import video.videoeditor.slideshow.withmusicvideo.Project;

public class AddMusicActivity extends BaseActivity {
    /**
     * Holds at most one preview, which is released before a new one is made and when the activity
     * is destroyed.
     */
    private MusicPlayerView mPreviewDialog;
    /**
     * Holds the track whose download completed, so onResume can apply it if it arrived while the
     * activity was paused.
     */
    private MusicTrack mPendingTrack;
    /**
     * True between onResume and onPause, and finishWithTrack acts only while it is set.
     */
    private boolean mResumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mActionBar.setTitle(R.string.title_music);
        mActionBar.setHomeAsUpIndicator(R.drawable.icon_back_white_24dp);
        mPendingTrack = null;

        // Runs only on first creation, so restored fragments are not added twice and the mobile
        // data warning is not shown again after recreation.
        if (savedInstanceState == null) {
            showMusicFragment();
            warnIfMobileData();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home goes through the back path, which pops a stacked category list before leaving the
        // activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Synchronized together with showPreviewDialog, so replacing the preview and releasing it
     * cannot interleave.
     */
    private synchronized void releasePreviewDialog() {
        if (mPreviewDialog != null) {
            mPreviewDialog.release();
            mPreviewDialog = null;
        }
    }

    private void finishWithTrack(MusicTrack track) {
        // Does nothing while paused, because the caller has already stored the track in
        // mPendingTrack for onResume to deliver.
        if (mResumed) {
            AudioClip bgm = new AudioClip(track);
            Project p = Project.getInstance();
            p.setBgm(bgm);
            setResult(RESULT_OK);
            finish();
        }
    }

    private void warnIfMobileData() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        // Warns only when the active network is mobile. Wi-Fi, other network types or no active
        // network show nothing.
        if (info != null && info.getType() != ConnectivityManager.TYPE_WIFI) {
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                AlertDialog.Builder builder = new AlertDialog.Builder(AddMusicActivity.this, R.style.MyDialog);

                builder.setTitle(R.string.common_confirm);
                builder.setMessage(R.string.music_download_alert);

                builder.setCancelable(true);

                builder.setPositiveButton(R.string.common_ok, new OkClickListener());

                AlertDialog alert = builder.create();
                alert.show();
            }
        }
    }

    private void onTrackChosen(MusicTrack track) {
        showPreviewDialog(track);
    }

    class OkClickListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    }

    private synchronized void showPreviewDialog(MusicTrack track) {
        // Releases the previous preview first, so two players never exist at once.
        releasePreviewDialog();

        mPreviewDialog = new MusicPlayerView(AddMusicActivity.this, track);
        mPreviewDialog.setPositiveButton(R.string.music_use, new PreviewActionListener());
        mPreviewDialog.show();
    }

    @Override
    protected void onDestroy() {
        releasePreviewDialog();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mResumed = false;
        // The preview is paused rather than released, so it stays until the next preview or
        // onDestroy.
        if (mPreviewDialog != null) {
            mPreviewDialog.pause();
        }
    }

    class PreviewActionListener implements BaseDialog.ActionCallback {
        @Override
        public void onClick() {
            // Reads the track before posting, so the runnable uses the item that was current when
            // the button was pressed.
            final MusicTrack track = mPreviewDialog.getCurrentItem();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    MusicDownloadTask mMusicDownloadTask = new MusicDownloadTask(AddMusicActivity.this);
                    mMusicDownloadTask.setListener(new TrackLoadedCallback());
                    mMusicDownloadTask.execute(new MusicTrack[]{track});
                }

                class TrackLoadedCallback implements MusicDownloadTask.DownloadListener {
                    @Override
                    public void onDownloadComplete(MusicTrack track) {
                        // Stored before finishWithTrack is called, so a download that completes
                        // while the activity is paused is still delivered by onResume.
                        mPendingTrack = track;
                        finishWithTrack(mPendingTrack);
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Set before the pending check, because finishWithTrack acts only when mResumed is true.
        mResumed = true;
        // deliver a track that finished loading while the activity was paused
        if (mPendingTrack != null) {
            finishWithTrack(mPendingTrack);
        }
        super.onResume();
    }

    /** Fragments restored after recreation get their listeners again. */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof MusFragment) {
            ((MusFragment) fragment).setListener(new MusicFragmentListener());
        } else if (fragment instanceof MusicListFragment) {
            ((MusicListFragment) fragment).setItemClickCallback(new ListItemClickListener());
        }
    }

    public MusFragment showMusicFragment() {
        // The listener is set directly here, and onAttachFragment sets it again when the fragment
        // attaches.
        MusFragment mf = MusFragment.newInstance();
        mf.setListener(new MusicFragmentListener());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, mf);
        ft.commit();
        return mf;
    }

    public MusicListFragment showCategoryFragment(int category) {
        MusicListFragment mlf = MusicListFragment.newInstance(category);
        mlf.setItemClickCallback(new ListItemClickListener());
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.container, mlf);
        // Added to the back stack, so back returns to the MusFragment instead of leaving the
        // activity.
        ft.addToBackStack(null);
        ft.commit();
        return mlf;
    }

    class ListItemClickListener implements MyAbsListFragment.ItemClickCallback {
        @Override
        public void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
            Adapter adapter = parent.getAdapter();
            // Expects the list adapter to hold MusicTrack items.
            MusicTrack track = (MusicTrack) adapter.getItem(position);
            onTrackChosen(track);
        }
    }

    class MusicFragmentListener implements MusFragment.MusicSelectListener {
        @Override
        public void onTrackSelected(MusicTrack track) {
            onTrackChosen(track);
        }

        @Override
        public void onSpecialSelected(int category) {
            showCategoryFragment(category);
        }
    }
}
