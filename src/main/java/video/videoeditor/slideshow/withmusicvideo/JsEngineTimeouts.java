/*
 * Delays in milliseconds: 10 s recheck after completion, 60 s load timeout.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class JsEngineTimeouts {
    static int RECHECK_DELAY_MS = 10000;
    static int LOAD_TIMEOUT_MS = 60000;
}
