/*
 * Stand-in for the cloud-storage client (outside code) that the font download asks for
 * "gs://<bucket>/<path>" files. It fetches them over plain HTTP instead: the setting
 * (system property) "storage.bucket.<bucket>" maps a bucket to a base URL, by default
 * "http://<bucket>/", which the local stand-in server (stubs/server/LocalFileServer) answers as the
 * JVM's HTTP proxy.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.io.File;

public class DownloadManager {
    private static final DownloadManager INSTANCE = new DownloadManager();

    public static DownloadManager getInstance() {
        return INSTANCE;
    }

    public Reference reference(String url) {
        String bucket = url.replaceFirst("^gs://", "").replaceAll("/+$", "");
        return new Reference(System.getProperty("storage.bucket." + bucket, "http://" + bucket + "/"));
    }

    /** A file, or folder, in a bucket. */
    public static class Reference {
        private final String url;

        Reference(String url) {
            this.url = url;
        }

        public Reference child(String path) {
            return new Reference(url + (url.endsWith("/") ? "" : "/") + path.replace(File.separatorChar, '/'));
        }

        /** Starts downloading this file into {@code file}. */
        public DownloadTask toFile(File file) {
            return new DownloadTask(url, file);
        }
    }
}
