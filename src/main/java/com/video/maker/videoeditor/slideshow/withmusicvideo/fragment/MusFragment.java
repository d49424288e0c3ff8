/*
 * Music picker screen with three track boxes (device music, a track list keyed 9998 and a bundled
 * library), a genre grid, a banner ad and a native ad. onCreateView binds the views, attaches
 * listeners and starts async loads whose callbacks fill the boxes; onDestroyView cancels those
 * loads, destroys the native ad and unbinds. Each selection, whether a track, a genre or a box's
 * more button, is only forwarded to the MusicSelectListener set by the host.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeAdView;
import com.facebook.ads.NativeBannerAd;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.ExpandableHeightGridView;
import com.video.maker.videoeditor.slideshow.withmusicvideo.view.MusicBoxView;

import java.util.ArrayList;
import java.util.Iterator;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.SongAdapter;
import video.videoeditor.slideshow.withmusicvideo.MusicLibrary;
import video.videoeditor.slideshow.withmusicvideo.TrackListLoader;
import video.videoeditor.slideshow.withmusicvideo.GenreList;
import video.videoeditor.slideshow.withmusicvideo.MusicTrack;
import video.videoeditor.slideshow.withmusicvideo.TrackLoadTask;
import video.videoeditor.slideshow.withmusicvideo.LocalTrackLoadTask;
import video.videoeditor.slideshow.withmusicvideo.BannerAdRequest;
import video.videoeditor.slideshow.withmusicvideo.BannerAdSize;
import video.videoeditor.slideshow.withmusicvideo.BannerAdView;

public class MusFragment extends Fragment {
    /**
     * Holds the latest network load for the 9998 box so that refresh and onDestroyView can cancel
     * it; it stays null when the locally stored list is used.
     */
    AsyncTask fmaLoadTask;
    /**
     * Reads a stored copy of the 9998 track list; when this returns a list, no network load is
     * started.
     */
    TrackListLoader localMusicStore;
    AsyncTask myLoadTask;
    private LinearLayout adContainer;
    private NativeBannerAd bannerAd;
    private NativeAd nativeAd;
    @BindView(R.id.expand_gridview)
    ExpandableHeightGridView mGridview;
    @BindView(R.id.musicbox_fmamusic)
    MusicBoxView mMusicBoxFMA;
    @BindView(R.id.musicbox_mymusic)
    MusicBoxView mMusicBoxMy;
    @BindView(R.id.musicbox_xmas)
    MusicBoxView mMusicBoxXMAS;
    /**
     * Both callbacks are created once per fragment and shared by every load task, including tasks
     * started from refresh clicks.
     */
    private TrackLoadTask.TrackLoadListener fmaLoadCallback = new FmaLoadCallback();
    private LocalTrackLoadTask.LocalTrackLoadListener myLoadCallback = new MyLoadCallback();
    /**
     * Set by the host and may stay null, in which case every click handler does nothing.
     */
    private MusicSelectListener listener;
    private Unbinder unbinder;

    class FmaLoadCallback implements TrackLoadTask.TrackLoadListener {
        FmaLoadCallback() {
        }

        @Override
        public void onLoadStart() {
            mMusicBoxFMA.showLoading();
        }

        @Override
        public void onLoadComplete(ArrayList<MusicTrack> tracks) {
            // Only the first three tracks reach the box: a list of ten shows its first three, and
            // a list of two shows both.
            mMusicBoxFMA.setItem(limitToThree(tracks));
        }
    }

    class ItemClickHandler implements AdapterView.OnItemClickListener {
        ItemClickHandler() {
        }

        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            // The grid adapter's items are GenreList.Genre objects, and the genre's id is passed
            // on as a special-list request.
            GenreList.Genre genre = (GenreList.Genre) adapterView.getAdapter().getItem(position);
            if (listener != null) {
                listener.onSpecialSelected(genre.id);
            }
        }
    }

    class MyLoadCallback implements LocalTrackLoadTask.LocalTrackLoadListener {
        MyLoadCallback() {
        }

        @Override
        public void onLoadStart() {
            mMusicBoxMy.showLoading();
        }

        @Override
        public void onLoadComplete(ArrayList<MusicTrack> tracks) {
            // Unlike the 9998 box, the device-music box receives the full list without the
            // three-item cap.
            mMusicBoxMy.setItem(tracks);
        }
    }

    class FmaMusicBoxListener implements MusicBoxView.MusicBoxListener {
        FmaMusicBoxListener() {
        }

        @Override
        public void onRefreshClick() {
            // cancel(false) marks the old task cancelled without interrupting it, and the field is
            // then overwritten by the new task.
            if (fmaLoadTask != null) {
                fmaLoadTask.cancel(false);
            }
            // The integers are TrackLoadTask's params; 9998 is the same id used for the stored
            // list and for this box's more button.
            fmaLoadTask = new TrackLoadTask(getContext(), fmaLoadCallback).execute(new Integer[]{9998, 0});
        }

        @Override
        public void onMoreClick() {
            if (listener != null) {
                // The more buttons request lists 9998, 9999 and 9997 for the three boxes, and the
                // host decides what each id opens.
                listener.onSpecialSelected(9998);
            }
        }

        @Override
        public void onItemClick(MusicTrack track) {
            if (listener != null) {
                listener.onTrackSelected(track);
            }
        }
    }

    class MyMusicBoxListener implements MusicBoxView.MusicBoxListener {
        MyMusicBoxListener() {
        }

        /**
         * Stored in myLoadTask, the same field onDestroyView cancels.
         */
        @Override
        public void onRefreshClick() {
            myLoadTask = new LocalTrackLoadTask(getContext(), myLoadCallback).execute(new Integer[]{2});
        }

        @Override
        public void onMoreClick() {
            if (listener != null) {
                listener.onSpecialSelected(9999);
            }
        }

        @Override
        public void onItemClick(MusicTrack track) {
            if (listener != null) {
                listener.onTrackSelected(track);
            }
        }
    }

    class XmasMusicBoxListener implements MusicBoxView.MusicBoxListener {
        XmasMusicBoxListener() {
        }

        /**
         * The bundled box is filled only once in onCreateView, and refresh does not reload it.
         */
        @Override
        public void onRefreshClick() {
        }

        @Override
        public void onMoreClick() {
            if (listener != null) {
                listener.onSpecialSelected(9997);
            }
        }

        @Override
        public void onItemClick(MusicTrack track) {
            if (listener != null) {
                listener.onTrackSelected(track);
            }
        }
    }

    /**
     * The host receives a list id (9997, 9998, 9999 or a genre id) through onSpecialSelected and a
     * chosen track through onTrackSelected.
     */
    public interface MusicSelectListener {
        void onSpecialSelected(int i);

        void onTrackSelected(MusicTrack musicTrack);
    }

    public static MusFragment newInstance() {
        return new MusFragment();
    }

    /**
     * Copies at most the first three tracks into a new list, and a null or empty input gives an
     * empty list rather than null. With five tracks, indices 0 to 2 are added, and on the fourth
     * pass i equals 3, so the method returns early.
     */
    private ArrayList<MusicTrack> limitToThree(ArrayList<MusicTrack> tracks) {
        ArrayList<MusicTrack> ret = new ArrayList();
        if (tracks != null && tracks.size() > 0) {
            int i = 0;
            Iterator it = tracks.iterator();
            while (it.hasNext()) {
                MusicTrack track = (MusicTrack) it.next();
                if (i == 3) {
                    return ret;
                }
                ret.add(track);
                i++;
            }
        }
        return ret;
    }

    /**
     * Clicks handled before this call are dropped, because every handler checks the listener for
     * null.
     */
    public void setListener(MusicSelectListener l) {
        listener = l;
    }

    public MusFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_music, container, false);
        adContainer = (LinearLayout) view.findViewById(R.id.native_ad_container1);
        // The banner is created only when a network is available, but the native ad below is
        // requested either way.
        if (AdManager4.isNetworkAvailable(getActivity())) {
            BannerAdView adView = new BannerAdView(getActivity());
            adView.setAdSize(BannerAdSize.BANNER_SIZE);
            adView.setAdUnitId(AdManager4.adUnitTwo);
            ((RelativeLayout) view.findViewById(R.id.adView)).addView(adView);
            adView.loadAd(new BannerAdRequest.Builder().build());
        }
        // The field lets onDestroyView destroy the ad, while the listener renders the local
        // nativeAd2 it was created with.
        NativeAd nativeAd2 = new NativeAd(getActivity(), AdManager4.fbPlacementFive);
        nativeAd = nativeAd2;
        nativeAd2.setAdListener(new NativeAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // An invalidated ad is skipped, and load errors are ignored, which leaves the
                // container empty.
                if (!ad.isAdInvalidated()) {
                    adContainer.addView(NativeAdView.render(getActivity(), nativeAd2, NativeAdView.Type.HEIGHT_300));
                }
            }

            @Override
            public void onMediaDownloaded(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        nativeAd2.loadAd();

        // Binding must come before the lines below, because the annotated box and grid fields are
        // null until then; the ad code above uses findViewById instead.
        unbinder = ButterKnife.bind(this, view);
        mMusicBoxMy.setListener(new MyMusicBoxListener());
        mMusicBoxFMA.setListener(new FmaMusicBoxListener());
        mMusicBoxXMAS.setListener(new XmasMusicBoxListener());
        mGridview.setAdapter(new SongAdapter(getContext()));
        mGridview.setOnItemClickListener(new ItemClickHandler());
        mMusicBoxMy.setTitleText(R.string.musicbox_mymusic, R.string.music_empty_sub);
        mMusicBoxFMA.setTitleText(R.string.musicbox_top100, R.string.music_empty_sub_fma);
        mMusicBoxXMAS.setTitleText(R.string.musicbox_xmas, R.string.music_empty_sub_fma);
        mMusicBoxXMAS.showIcon();
        // The device-music box always loads asynchronously, and its callback shows a loading state
        // and then fills the box.
        myLoadTask = new LocalTrackLoadTask(getContext(), myLoadCallback).execute(new Integer[]{2});
        localMusicStore = new TrackListLoader(getContext(), 9998);
        // A stored 9998 list is shown at once; only a null result starts the network task, so
        // fmaLoadTask may stay null.
        ArrayList<MusicTrack> localTracks = localMusicStore.load(getContext());
        if (localTracks != null) {
            mMusicBoxFMA.setItem(limitToThree(localTracks));
        } else {
            fmaLoadTask = new TrackLoadTask(getContext(), fmaLoadCallback).execute(new Integer[]{9998, 0});
        }
        // Filled synchronously from MusicLibrary, so there is no task to cancel for this box.
        mMusicBoxXMAS.addItems(MusicLibrary.getTracks(getContext()), 3);
        mGridview.setFocusable(false);
        return view;
    }

    @Override
    public void onDestroy() {
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Loads are cancelled and the ad destroyed before unbind nulls the view fields;
        // cancel(false) only flags the tasks and does not interrupt them.
        if (myLoadTask != null) {
            myLoadTask.cancel(false);
        }
        if (fmaLoadTask != null) {
            fmaLoadTask.cancel(false);
        }
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // The binding throws if unbound twice, so this relies on exactly one bind in each
        // onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }
}
