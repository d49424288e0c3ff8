/*
 * Failure screen for an export. It holds the failure text handed in through newInstance and offers
 * a button back to MainActivity and a button that emails a report. onCreate reads the text from
 * the arguments, and OnReport appends it after a memory report and a device description.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.video.maker.videoeditor.slideshow.withmusicvideo.MainActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import video.videoeditor.slideshow.withmusicvideo.DeviceInfo;
import video.videoeditor.slideshow.withmusicvideo.ErrorReportMailer;
import video.videoeditor.slideshow.withmusicvideo.StorageUtils;

public class SavFailFragment extends Fragment {

    private String message;

    /**
     * The text is stored under "save_fail", the key that onCreate reads back.
     */
    public static SavFailFragment newInstance(String info) {
        SavFailFragment savFailFragment = new SavFailFragment();
        Bundle args = new Bundle();
        args.putString("save_fail", info);
        savFailFragment.setArguments(args);
        return savFailFragment;
    }

    @OnClick(R.id.btn_home)
    void OnHome() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP together, if MainActivity is already in the task, the
        // activities above it are finished and the existing instance receives this intent instead
        // of a new one being created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.btn_report)
    void OnReport() {
        String memory = StorageUtils.getMemoryReport(getContext());
        // Report body: the memory report, the device description and the message, each followed by
        // a newline.
        ErrorReportMailer.sendErrorReport(getActivity(), memory + "\n" + DeviceInfo.describe() + "\n" + message + "\n");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This default stays only when there are no arguments. If arguments exist without the key,
        // getString returns null and the report shows "null".
        message = "Process Complite";
        if (getArguments() != null) {
            message = getArguments().getString("save_fail");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_savefail, container, false);
        // Binding wires the home and report buttons to OnHome and OnReport.
        ButterKnife.bind(this, v);
        return v;
    }
}
