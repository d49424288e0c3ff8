/*
 * Stand-in for the cloud-storage client's progress listener (outside code): hears of each chunk a
 * DownloadTask receives.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface OnProgressListener<T> {
    void onProgress(T snapshot);
}
