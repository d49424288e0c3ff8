/*
 * An error type that passes its message to TaskErrorBase.
 */
package video.videoeditor.slideshow.withmusicvideo;

public class TaskError extends TaskErrorBase {
    public TaskError(String str) {
        super(str);
    }
}
