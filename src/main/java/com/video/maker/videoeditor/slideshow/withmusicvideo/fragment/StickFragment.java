/*
 * Fragment that shows stickers from one shared store in a grid and a list, with a banner ad from
 * the com.facebook.ads library above them. onCreateView inflates the layout, adds and loads the
 * ad, binds the views with ButterKnife and then builds both adapters. Taps in either view change
 * selection state held by the grid adapter, and the hosting screen reads the result through
 * getStickers. onDestroyView unbinds the views and releases the ad.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.util.ArrayList;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.NationColorTable;
import video.videoeditor.slideshow.withmusicvideo.Sticker;
import video.videoeditor.slideshow.withmusicvideo.StickerGridAdapter;
import video.videoeditor.slideshow.withmusicvideo.StickerListAdapter;

public class StickFragment extends Fragment {

    @BindView(R.id.gridview)
    GridView mGridView;
    @BindView(R.id.listview)
    ListView mListView;
    private AdView adView;
    private StickerGridAdapter gridAdapter;
    private StickerListAdapter listAdapter;
    private NationColorTable stickerStore;
    private Unbinder unbinder;

    /**
     * Must run after ButterKnife.bind, since it uses mGridView and mListView. Both adapters are
     * built on the same store instance, so they see the same stickers.
     */
    private void setupViews() {
        stickerStore = new NationColorTable(getContext());
        gridAdapter = new StickerGridAdapter(getContext(), stickerStore, 0);
        mGridView.setOnItemClickListener(new GridItemClickListener());
        mGridView.setAdapter(gridAdapter);

        listAdapter = new StickerListAdapter(getContext(), stickerStore);
        mListView.setOnItemClickListener(new ListItemClickListener());
        mListView.setAdapter(listAdapter);
    }

    /**
     * Reads the grid adapter's sticker list. The adapter exists only after onCreateView has run
     * setupViews, so calling this earlier throws a NullPointerException.
     */
    public ArrayList<Sticker> getStickers() {
        return gridAdapter.getStickers();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_sticker, container, false);
        // The banner is created with the activity as context and a placement id taken from
        // AdManager4, then added to the banner_container layout.
        adView = new AdView(getActivity(), AdManager4.fbPlacementTwo, AdSize.BANNER_HEIGHT_50);
        ((LinearLayout) inflate.findViewById(R.id.banner_container)).addView(adView);

        adView.loadAd();

        // Every callback is empty, so load errors, loads, clicks and impressions have no effect on
        // the fragment.
        adView
                .setAdListener(new AdListener() {
                    @Override
                    public void onError(Ad ad, AdError adError) {
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {
                    }
                });
        adView.loadAd();
        // Binding comes before setupViews because setupViews sets adapters and listeners on the
        // bound views.
        unbinder = ButterKnife.bind(this, inflate);
        setupViews();
        return inflate;
    }

 

    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls mGridView and mListView, so nothing may touch them until the next
        // onCreateView.
        unbinder.unbind();
        if (adView != null) {
            adView.destroy();
            // Clearing the reference makes the null check in onDestroy skip the ad when the view
            // was already torn down.
            adView = null;
        }
    }
    /**
     * A tap on list row n calls select(n) on the grid adapter, so the list's positions are used as
     * positions in the grid adapter.
     */
    class ListItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            gridAdapter.select(position);
        }
    }

    /**
     * A tap on a grid cell toggles that cell's state in the grid adapter, so a second tap on the
     * same cell reverses the first.
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
            gridAdapter.toggle(position);
        }
    }
}
