/*
 * Runs the video export for the current project on a background AsyncTask, shows its progress in a
 * circular bar, and reports the outcome to the host activity, which must implement ExportCallback.
 * onCreateView starts the task when none is running. ExportTask loads the project, encodes it into
 * a timestamped .mp4 and posts progress through a filter callback. When it finishes, it either
 * scans the file and calls onExportSuccess or calls onExportError. cancelExport, also called from
 * onDestroy, halts the encoder and marks the task cancelled so that no result is delivered.
 */
package com.video.maker.videoeditor.slideshow.withmusicvideo.fragment;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.CircleProgress;
import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import video.videoeditor.slideshow.withmusicvideo.AppStorage;
import video.videoeditor.slideshow.withmusicvideo.AudioClip;
import video.videoeditor.slideshow.withmusicvideo.Logger2;
import video.videoeditor.slideshow.withmusicvideo.MediaEncodeManager;
import video.videoeditor.slideshow.withmusicvideo.Project;
import video.videoeditor.slideshow.withmusicvideo.ValueFilter;

public class SavFragment extends Fragment {

    private Unbinder unbinder;
    private ExportTask exportTask;

    @BindView(R.id.progressbar)
    CircleProgress mProgressbar;

    public SavFragment() {
    }

    public static SavFragment newInstance() {
        SavFragment savFragment = new SavFragment();
        return savFragment;
    }

    /**
     * Values above 100 are clamped, for example 103 shows as 100. Updates are dropped while
     * mProgressbar is null, which happens after unbind.
     */
    private void updateProgress(int progress) {
        if (mProgressbar != null) {
            if (progress > 100) {
                progress = 100;
            }
            mProgressbar.setProgress(progress);
        }
    }

    private void notifyExportSuccess(String path) {
        // Clearing the task lets a later onCreateView start a new export. The cast throws
        // ClassCastException if the activity does not implement ExportCallback.
        exportTask = null;
        if (getActivity() != null) {
            ExportCallback callback = (ExportCallback) getActivity();
            callback.onExportSuccess(path);
        }
    }

    private void notifyExportError(String err) {
        exportTask = null;
        if (getActivity() != null) {
            ExportCallback callback = (ExportCallback) getActivity();
            callback.onExportError(err);
        }
    }

    /**
     * Does nothing when no export is running.
     */
    public void cancelExport() {
        if (exportTask != null) {
            Logger2.log("SavFragment onCancel");
            exportTask.halt();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_save, container, false);
        unbinder = ButterKnife.bind(this, v);
        mProgressbar.setProgress(0);
        // An export starts when the view is created, unless one is already running.
        if (exportTask == null) {
            exportTask = new ExportTask(this);
            exportTask.execute();
        }

        return v;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls mProgressbar, so progress that arrives after the view is gone is ignored by
        // updateProgress.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroying the fragment halts any running export.
        cancelExport();
    }

    public interface ExportCallback {
        void onExportSuccess(String path);

        void onExportError(String error);
    }

    class ExportTask extends AsyncTask<String, Integer, String> {

        /**
         * Set by halt on the main thread. It is read on the background thread by ProgressForwarder
         * and exportVideo, and again in handleResult.
         */
        private boolean cancelled = false;
        private String errorMessage;
        /**
         * The weak reference keeps a finished or stalled task from holding the fragment in memory.
         * get() returns null once the fragment has been collected.
         */
        private WeakReference<SavFragment> fragmentRef;
        private Context context;
        private MediaEncodeManager exporter;


        public ExportTask(SavFragment fragment) {
            super();
            context = fragment.getContext();
            fragmentRef = new WeakReference<>(fragment);
        }

        class ProgressForwarder implements ValueFilter {
            @Override
            public boolean accept(float progress) {
                // Progress arrives as a fraction and is truncated to a percent, for example 0.257
                // becomes 25. The cancelled flag is returned to the caller on every update.
                publishProgress((int) (progress * 100));
                return cancelled;
            }
        }

        protected String exportVideo(String... params) {
            String path = null;
            errorMessage = null;

            try {
                Project proj = Project.loadProject(context);
                // The file name follows the pattern yyyyMMdd_HHmmss in the default locale, and the
                // same string is later used to save the project.
                String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date(System.currentTimeMillis()));
                File outputFile = new File(AppStorage.getSlideMessageDir(), timestamp + ".mp4");
                String outPath = outputFile.getPath();
                // Background music is passed only when it is not muted; null means no audio clip
                // is given to the encoder.
                AudioClip muxedAudio = (!proj.isBgmMute()) ? proj.getBgm() : null;

                exporter = new MediaEncodeManager(context, new ProgressForwarder());
                exporter.setup(proj, outPath, muxedAudio);
                exporter.encodeAll();

                // After a cancel, the partial file is deleted and path stays null. The project is
                // saved only on a finished export.
                if (cancelled) {
                    if (outputFile.exists()) {
                        outputFile.delete();
                    }
                    Logger2.log("Video Task mInterrupted");
                } else {
                    proj.save(context, timestamp);
                    path = outPath;
                }
            } catch (Exception ex) {
                // Any exception leaves path null and stores the stack trace text, which
                // handleResult passes to onExportError.
                errorMessage = Logger2.stackTraceOf(ex);
                Logger2.logError(errorMessage);
            }

            Logger2.log("Video Task End");
            return path;
        }

        public void halt() {
            Logger2.log("Video Task halt");
            // The flag is set first so that progress callbacks and exportVideo see it. The encoder
            // is stopped only if it was created. After cancel(true), AsyncTask calls onCancelled
            // instead of onPostExecute.
            cancelled = true;
            if (exporter != null) {
                exporter.stop();
            }
            cancel(true);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        protected void handleResult(String path) {
            Logger2.log("Video Task onPostExecute");
            // Runs on the main thread. A null path means the export failed.
            SavFragment fragment = fragmentRef.get();
            // Avoid crash when the holding activity was destroyed.
            // Does not process result if the exporting was canceled.
            if (fragment != null && !cancelled) {
                if (path == null) {
                    fragment.notifyExportError(errorMessage);
                } else {
                    String[] paths = new String[]{path};
                    // Scanning adds the new video/mp4 file to the media store so that other apps
                    // can see it.
                    MediaScannerConnection.scanFile(context, paths, new String[]{"video/mp4"}, null);
                    fragment.notifyExportSuccess(path);
                }
            }
            super.onPostExecute(path);
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            handleProgress(values);
        }

        protected void handleProgress(Integer... values) {
            SavFragment fragment = fragmentRef.get();
            if (fragment != null) {
                // values[0] is the percent computed in ProgressForwarder.
                fragment.updateProgress(values[0]);
            }
            super.onProgressUpdate(values);
        }

        @Override
        protected String doInBackground(String... params) {
            return exportVideo(params);
        }

        @Override
        protected void onPostExecute(final String param) {
            handleResult(param);
        }

    }
}
