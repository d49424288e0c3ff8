package video.videoeditor.slideshow.withmusicvideo;

/**
 * Unchecked wrapper that getResult throws when the task ended with an exception.
 */
public class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable cause) {
        super(cause);
    }
}
