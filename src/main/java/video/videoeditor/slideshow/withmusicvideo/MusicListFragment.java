/*
 * Fills a list with music tracks, choosing the source by the id passed to newInstance. setUpViews
 * reads that id, runs a first load and wires the refresh button to reload. Each load ends in
 * showMusicList, which hands the tracks to the DataListAdapter built by createAdapter. On a first
 * load, remote lists show a cached copy at once when one exists; otherwise they fetch behind a
 * blocking progress dialog.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.fragment.MyAbsListFragment;

import java.util.ArrayList;

public class MusicListFragment extends MyAbsListFragment {

    private int fragmentId;
    /**
     * The task started by the latest load, kept so onDestroyView can cancel it; the 9997 branch
     * starts none and leaves the previous value in place.
     */
    private AsyncTask loadTask;

    private TrackLoadTask.TrackLoadListener loadCallback = new LoadingCallback();
    private LocalTrackLoadTask.LocalTrackLoadListener fetchCallback = new FetchCallback();


    public MusicListFragment() {
        // Required empty public constructor
    }

    class RefreshClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            loadMusic(1);
        }
    }

    class FetchCallback implements LocalTrackLoadTask.LocalTrackLoadListener {
        @Override
        public void onLoadStart() {
        }

        @Override
        public void onLoadComplete(ArrayList<MusicTrack> tracks) {
            showMusicList(tracks);
        }

    }

    class LoadingCallback implements TrackLoadTask.TrackLoadListener {

        /**
         * Created in onLoadStart, so onLoadComplete needs onLoadStart to have run first on the
         * same callback.
         */
        ProgressDialog progressDialog;

        @Override
        public void onLoadStart() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(getString(R.string.common_wait));
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        public void onLoadComplete(ArrayList<MusicTrack> tracks) {
            progressDialog.dismiss();
            showMusicList(tracks);
        }


    }

    private void showMusicList(ArrayList<MusicTrack> tracks) {
        // Assumes the inherited adapter is the DataListAdapter from createAdapter; any other type
        // makes this cast throw.
        setupList();
        ((DataListAdapter) adapter).setItems(tracks);
    }

    public static MusicListFragment newInstance(int id) {
        MusicListFragment fragment = new MusicListFragment();
        Bundle args = new Bundle();
        args.putString("list_kind", "list");
        args.putInt("fragmentid", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public BaseAdapter createAdapter() {
        return new DataListAdapter(getActivity());
    }

    /**
     * reload is 0 on the first load and 1 from the refresh button; only the remote branch looks at
     * it.
     */
    protected void loadMusic(int reload) {
        if (fragmentId == 9999) {
            loadTask = new LocalTrackLoadTask(getContext(), fetchCallback).execute(new Integer[]{-1});
            mEmptyTitle.setText(R.string.music_empty_title);
            mEmptySubTitle.setText(R.string.music_empty_sub);
        } else if (fragmentId == 9997) {
            ArrayList<MusicTrack> tracks = MusicLibrary.getTracks(getContext());
            showMusicList(tracks);
        } else {
            ArrayList<MusicTrack> tracks = new TrackListLoader(getContext(), fragmentId).load(getContext());
            // First load with a cached list: show it now and refresh in the background with a null
            // listener, so no progress dialog appears and this fragment does not show the
            // refreshed result. A refresh or a missing cache takes the else path, with the dialog.
            if (tracks != null && reload == 0) {
                showMusicList(tracks);
                loadTask = new TrackLoadTask(getContext(), null).execute(new Integer[]{fragmentId, 0});
            } else {
                loadTask = new TrackLoadTask(getContext(), loadCallback).execute(new Integer[]{fragmentId, 0});
            }
            mEmptyTitle.setText(R.string.music_empty_title);
            mEmptySubTitle.setText(R.string.music_empty_sub_fma);
        }
    }

    @Override
    public void setUpViews(View v) {
        // Without a fragmentid argument the id falls back to 9999, the local-track branch of
        // loadMusic.
        fragmentId = getArguments().getInt("fragmentid", 9999);
        loadMusic(0);

        mRefreshBtn.setVisibility(View.VISIBLE);
        mRefreshBtn.setOnClickListener(new RefreshClickListener());
    }

    @Override
    public void onDestroyView() {
        if (loadTask != null) {
            // cancel(false) lets a running background step finish without interrupting its thread.
            loadTask.cancel(false);
        }
        super.onDestroyView();
    }

}
