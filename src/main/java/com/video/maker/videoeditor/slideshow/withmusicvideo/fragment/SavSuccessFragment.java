/*
 * Result screen for a finished export. It shows the saved video's path, size, duration and
 * thumbnail, with buttons to play, share or go home. It also shows a horizontal list of apps from
 * AdManager4.pendingItems when that list exists. savedPath comes from the arguments set in
 * newInstance and is used by every action.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.video.maker.videoeditor.slideshow.withmusicvideo.MainActivity;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.File;

import video.videoeditor.slideshow.withmusicvideo.AdManager4;
import video.videoeditor.slideshow.withmusicvideo.AppAdapter;
import video.videoeditor.slideshow.withmusicvideo.Logger2;
import video.videoeditor.slideshow.withmusicvideo.MetadataLoadTask;
import video.videoeditor.slideshow.withmusicvideo.StorageUtils;

public class SavSuccessFragment extends Fragment {

    private RecyclerView recyclerView;
    private AppAdapter appsAdapter;
    private Unbinder unbinder;
    private String savedPath;

    @BindView(R.id.img_video)
    ImageView mImageView;
    @BindView(R.id.txt_filepath)
    TextView mTextViewPath;
    @BindView(R.id.txt_filelen)
    TextView mTextViewTime;
    @BindView(R.id.txt_filesize)
    TextView mTextViewSize;
    @BindView(R.id.btn_play)
    ImageButton mPlayBtn;

    public static SavSuccessFragment newInstance(String path) {
        SavSuccessFragment savSuccessFragment = new SavSuccessFragment();
        Bundle args = new Bundle();
        // The path is stored under "save_path", the key that onCreate reads back.
        args.putString("save_path", path);
        savSuccessFragment.setArguments(args);
        return savSuccessFragment;
    }

    @OnClick(R.id.btn_home)
    void OnHome() {
        Intent intent = new Intent(getContext(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @OnClick(R.id.btn_play)
    void OnPlay() {
        // savedPath is the saved video's full path. Nothing happens if that file does not exist.
        File imageFile = new File(savedPath);

        if (imageFile.exists()) {

            Intent shareIntent;
            if (Build.VERSION.SDK_INT > 23) {

                Uri screenshotUri = FileProvider.getUriForFile(getContext(),
                        "com.video.maker.videoeditor.slideshow.withmusicvideo",
                        imageFile
                );

                shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_VIEW);
                shareIntent.setDataAndType(screenshotUri, "video/mp4");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {

                Uri screenshotUri = Uri.parse("file://" + imageFile);
                shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_VIEW);
                shareIntent.setDataAndType(screenshotUri, "video/mp4");
            }

            startActivity(shareIntent);
        }
    }

    @OnClick(R.id.btn_share)
    void OnShare() {
        shareFile("abcd", savedPath);
    }

    public void shareFile(String subject, String filePath) {
        // The file is scanned first so the media store returns a content URI to share. The
        // listener receives null if the scan fails.
        MediaScannerConnection.scanFile(getActivity(), new String[]{filePath}, null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        // The scan may end after the screen is gone, or fail with no uri to share.
                        if (uri == null || !isAdded()) {
                            return;
                        }
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("video/*");
                        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        // The chooser lets the user pick the target app for the video stream.
                        startActivity(Intent.createChooser(shareIntent, "share"));
                    }
                });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // savedPath stays null when there are no arguments.
            savedPath = getArguments().getString("save_path");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_savesuccess, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.rv_TrendingAllApps_recycler_view);
        // The app list is set up only when pendingItems is non-null; otherwise the RecyclerView is
        // left without an adapter.
        if (AdManager4.pendingItems != null) {
            appsAdapter = new AppAdapter(AdManager4.pendingItems, getActivity());
            // A single row that scrolls sideways.
            RecyclerView.LayoutManager lm = new GridLayoutManager(getActivity(), 1, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(lm);
            recyclerView.setAdapter(appsAdapter);
            recyclerView.setNestedScrollingEnabled(false);
        }
        // The @BindView fields are null until this call, so every use of them comes after it.
        unbinder = ButterKnife.bind(this, v);
        Logger2.log("path = " + savedPath);
        mTextViewPath.setText(savedPath);
        MetadataLoadTask task = new MetadataLoadTask(mTextViewTime, mImageView, null);
        // MetadataLoadTask receives the duration text view and the thumbnail view, and the path is
        // passed through execute.
        task.execute(new String[]{savedPath});
        // File.length() gives 0 for a missing file, so that case shows a zero size.
        mTextViewSize.setText(StorageUtils.formatHumanReadableSize(new File(savedPath).length(), false));
        return v;
    }

    @Override
    public void onDestroyView() {
        // Recycles the thumbnail bitmap when the view goes away, then clears the ImageView so it
        // stops drawing it. Before the thumbnail load has set one, there is no drawable and no
        // bitmap.
        Bitmap b = mImageView.getDrawable() instanceof BitmapDrawable
                ? ((BitmapDrawable) mImageView.getDrawable()).getBitmap() : null;
        // The bitmap is recycled only once, and only if one was set.
        if (b != null && !b.isRecycled()) {
            b.recycle();
            Logger2.log("saveFragment ImageVIew resycled");
        }
        // The view is cleared after recycling so it no longer draws the recycled bitmap.
        mImageView.setImageBitmap(null);
        unbinder.unbind();
        super.onDestroyView();
    }
}
