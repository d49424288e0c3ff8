/*
 * Fragment holding one text field for the user to type into, with an optional banner ad above it.
 * newInstance puts a starting string into the fragment's arguments, onCreate reads it back, and
 * onCreateView writes it into the bound field after inflating the layout. The host reads the
 * current text through getText while the view exists.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.AdRequest;
import video.videoeditor.slideshow.withmusicvideo.AdSize3;
import video.videoeditor.slideshow.withmusicvideo.AdView2;

public class TextInFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private String initialText;

    @BindView(R.id.et_letter)
    EditText mEditText;
    private Unbinder unbinder;

    /**
     * Passing the text through arguments rather than a field means the system restores it when it
     * recreates the fragment. A null param1 leaves the field at its layout default.
     */
    public static TextInFragment newInstance(String param1) {
        TextInFragment fragment = new TextInFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Works only between onCreateView and onDestroyView. After unbind mEditText is null and this
     * throws.
     */
    public String getText() {
        return mEditText.getText().toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialText = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_letter_write, container, false);
        // With no network the ad view is never created, and the adView layout stays empty.
        if (AdManager4.isNetworkAvailable(getActivity())) {
            AdView2 adView = new AdView2(getActivity());
            adView.setAdSize(AdSize3.BANNER_SIZE);
            adView.setAdUnitId(AdManager4.adUnitThree);
            ((RelativeLayout) view.findViewById(R.id.adView)).addView(adView);
            AdRequest adRequest = new AdRequest.AdRequestBuilder().build();
            adView.loadAd(adRequest);
        }
        unbinder = ButterKnife.bind(this, view);
        // This runs after bind because mEditText is assigned during binding. The saved arguments
        // text is applied each time the view is recreated.
        if (initialText != null) {
            mEditText.setText(initialText);
        }
        return view;
    }

   

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
