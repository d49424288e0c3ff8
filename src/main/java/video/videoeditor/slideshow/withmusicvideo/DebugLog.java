/*
 * Sends the encoder's progress messages to Logger2 at debug level.
 */
package video.videoeditor.slideshow.withmusicvideo;

/**
 * The encoder's progress log.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Logger2.debug(message);
    }
}
