/*
 * The callback that CompletionQueue invokes with the finished task.
 */
package video.videoeditor.slideshow.withmusicvideo;

interface CompletionHandler<TResult> {
    void onTaskComplete(Task<TResult> task);
}
