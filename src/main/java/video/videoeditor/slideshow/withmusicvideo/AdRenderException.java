package video.videoeditor.slideshow.withmusicvideo;

/** An exception happened during rendering the ad. */
public final class AdRenderException extends Exception {
    /**
     * AdRendererBackgroundTask puts this code into the response and uses it to pick the log level.
     */
    private final int errorCode;

    public AdRenderException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    /**
     * Gets the error code for this failure.
     */
    public final int getErrorCode() {
        return errorCode;
    }
}
