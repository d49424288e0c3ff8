/*
 * Stand-in for the cloud-storage client's file download task (outside code). It starts at once on
 * its own thread, GETs the URL over HTTP into the file and reports progress, success or failure to
 * its listeners on the main thread. cancel() stops it; a failed or cancelled download deletes the
 * partial file.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class DownloadTask {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<OnSuccessListener<TaskSnapshot>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();
    private final List<OnProgressListener<TaskSnapshot>> progressListeners = new ArrayList<>();
    private volatile boolean cancelled;

    DownloadTask(final String url, final File file) {
        new Thread(() -> {
            try {
                download(url, file);
            } catch (Exception e) {
                file.delete();
                handler.post(() -> {
                    for (OnFailureListener l : failureListeners) l.onFailure(e);
                });
            }
        }, "DownloadTask").start();
    }

    private void download(String url, File file) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            long total = conn.getContentLengthLong();
            long done = 0;
            byte[] buf = new byte[16384];
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (cancelled) throw new IOException("Download cancelled");
                    out.write(buf, 0, n);
                    done += n;
                    TaskSnapshot progress = new TaskSnapshot(done, total);
                    deliver(() -> {
                        for (OnProgressListener<TaskSnapshot> l : progressListeners) l.onProgress(progress);
                    });
                }
            }
            TaskSnapshot result = new TaskSnapshot(done, total);
            deliver(() -> {
                for (OnSuccessListener<TaskSnapshot> l : successListeners) l.onSuccess(result);
            });
        } finally {
            conn.disconnect();
        }
    }

    /** Runs on the main thread, unless the task was cancelled by then. */
    private void deliver(Runnable r) {
        handler.post(() -> {
            if (!cancelled) r.run();
        });
    }

    public DownloadTask addOnSuccessListener(OnSuccessListener<TaskSnapshot> listener) {
        successListeners.add(listener);
        return this;
    }

    public DownloadTask addOnFailureListener(OnFailureListener listener) {
        failureListeners.add(listener);
        return this;
    }

    public DownloadTask addOnProgressListener(OnProgressListener<TaskSnapshot> listener) {
        progressListeners.add(listener);
        return this;
    }

    public boolean cancel() {
        cancelled = true;
        return true;
    }

    /** Bytes received so far, of the whole file's length (-1 when the server gives none). */
    public static class TaskSnapshot {
        private final long transferred;
        private final long total;

        TaskSnapshot(long transferred, long total) {
            this.transferred = transferred;
            this.total = total;
        }

        public long getBytesTransferred() {
            return transferred;
        }

        public long getTotalByteCount() {
            return total;
        }
    }
}
