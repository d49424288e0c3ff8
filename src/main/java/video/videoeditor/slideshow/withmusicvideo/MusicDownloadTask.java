/*
 * Downloads one MusicTrack's audio on a background thread while a horizontal progress dialog shows
 * the bytes received. onPreExecute shows the dialog, and doInBackground hands the track array to
 * download. download streams the HTTP response into a temp file in the external cache and copies
 * it to the track's local path only if the task was not cancelled. Progress travels as string
 * pairs through publishProgress to updateProgress, and finish dismisses the dialog and either
 * notifies the DownloadListener or shows an error toast.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.widget.Toast;

import com.video.maker.videoeditor.slideshow.withmusicvideo.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class MusicDownloadTask extends AsyncTask {
    private MusicTrack track;

    private Context context;

    private ProgressDialog progressDialog;

    private DownloadListener listener;

    private BaseDialog.CancelCallback cancelCallback=new TaskCancelCallback();
    public MusicDownloadTask(Context context){
        this.context=context;

    }

    /**
     * Uses only tracks[0]. Returns true only when a 200 response was fully read, not cancelled,
     * and copied to the local path; any exception, including a failed copy, is logged and yields
     * false.
     */
    protected Boolean download(MusicTrack... tracks) {
        boolean result=false;
        track=tracks[0];
        if (track==null){
            return false;
        }
        if (track.getLocalPath()==null) {
            // A track without a path gets a name made of the current time in milliseconds plus
            // .dat under the app files root. The path is written back into the track, so finish
            // and later callers see it.
            String path=AppStorage.getFilesRoot(context).getPath();
            track.setLocalPath(path+ File.separator+System.currentTimeMillis()+".dat");
        }
        File localFile=new File(track.getLocalPath());
        localFile.exists();
        try {

                File tempFileDir=context.getExternalCacheDir();
                HttpGetRequest.Response res= TrackApi.fetchTrack(track);
                if (res!=null && res.getStatusCode()==200) {
                    // The max is sent before any bytes so the dialog bar has its range; the
                    // content length travels as an int string.
                    publishProgress(new String[]{"max", Integer.toString(res.getContentLength())});
                    String tmpFileName = "" + System.currentTimeMillis();
                    int totalLength = 0;
                    int bufferSize = 1024 * 4;
                    InputStream is = res.getStream();
                    String tmpFile=tempFileDir.getPath()+File.separator+tmpFileName;
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(tmpFile);
                        byte[] buffer = new byte[bufferSize];
                        int len;
                        // Each read adds its actual byte count, which may be under 4096. The loop
                        // runs to the end of the stream even after cancel; isCancelled only gates
                        // the progress updates.
                        while ((len = is.read(buffer)) != -1) {
                            fos.write(buffer, 0, len);
                            totalLength += len;
                            Logger2.log("download ( " + totalLength + "/" + Integer.toString(res.getContentLength()) + ")");
                            if (!isCancelled()) {
                                publishProgress(new String[]{"progress", Integer.toString(totalLength)});
                            }

                        }
                    } finally {
                        // The nested finally closes the input stream even if closing the file
                        // stream throws.
                        try {
                            if (fos != null) {
                                fos.close();
                            }
                        } finally {
                            is.close();
                        }
                    }
                    // When cancelled, the local file is left untouched.
                    if (isCancelled()){
                        Logger2.log(" doInBackground canceled");
                    }else {
                        localFile.getParentFile().mkdirs();
                        FileUtils.copyFile(tmpFile,localFile.getPath());
                        Logger2.log("doInBackground no cancel");
                        result = true;
                    }
                    // The temp file is removed on both paths, so only the copy at the local path
                    // remains.
                    new File(tmpFile).delete();

                }
        }catch (Exception e){
            Logger2.logException(e);
        }
        return result;
    }
    /**
     * A false result still leads to the listener when a file already exists at the local path, for
     * example from an earlier download; only when neither holds does the error toast appear.
     */
    protected void finish(Boolean result) {
        progressDialog.dismiss();
        Logger2.log(" download task onPostExecute !!!!!!!!!!!!");
        File file=new File(track.getLocalPath());

        if (result) {
            if(listener!=null){
            listener.onDownloadComplete(track);

            }

        }else if(file.exists()){
            if(listener!=null){
                listener.onDownloadComplete(track);

            }

        }else {
            Toast.makeText(context, R.string.error_music_download, Toast.LENGTH_SHORT).show();
        }

        super.onPostExecute(result);
    }
    public void setListener(DownloadListener l) {
        this.listener = l;
    }

    /**
     * values is a tag plus an integer string: "max" sets the bar range and "progress" sets the
     * bytes so far. For example, a 10000-byte body gives max 10000, then 4096, 8192 and 10000 if
     * every read fills the buffer.
     */
    protected void updateProgress(String... values) {
        if (values[0].equals("progress")) {
            int v = Integer.parseInt(values[1]);
            progressDialog.setProgress(v);
        } else if (values[0].equals("max")) {
            int v = Integer.parseInt(values[1]);
            progressDialog.setMax(v);
        }

    }

    @Override
    protected Object doInBackground(Object[] params) {
        return download((MusicTrack[])params);
    }


    @Override
    protected void onCancelled() {
        // After cancel, AsyncTask calls this instead of onPostExecute, so finish does not run.
        Logger2.log(" download task  onCancelled "  );
        super.onCancelled();

    }

    @Override
    protected void onPostExecute(Object result) {
        finish((Boolean) result);
    }

    @Override
    protected void onPreExecute() {
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setProgress(0);
        // Back and outside touches do not dismiss the dialog, so cancelling goes through the
        // negative button's listener.
        progressDialog.setCancelable(false);
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, context.getString(R.string.common_cancel), new CancelButtonListener());
        progressDialog.show();
        super.onPreExecute();
    }

    @Override
    protected void onProgressUpdate(Object[] values) {
        updateProgress((String[])values);
    }

    class TaskCancelCallback implements BaseDialog.CancelCallback{

        @Override
        public void onCancel() {
            // cancel(true) marks the task cancelled and also interrupts the background thread.
            cancel(true);
        }
    }
    class CancelButtonListener implements DialogInterface.OnClickListener{
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            Logger2.log("cancle btn click!!!!!!!!!!!");
                cancel(true);
        }
    }

    public interface DownloadListener {
        public void onDownloadComplete(MusicTrack track);
    }

}
