package video.videoeditor.slideshow.withmusicvideo;

/**
 * Runnable that cancels an {@link AbstractWebViewRenderer ad renderer} that is still loading.
 */
final class WebViewTimeoutTask implements Runnable {
    /** The renderer to cancel. */
    private final AbstractWebViewRenderer renderer;

    /**
     * Creates a {@link WebViewTimeoutTask}.
     * @param renderer the renderer to cancel
     */
    WebViewTimeoutTask(AbstractWebViewRenderer renderer) {
        this.renderer = renderer;
    }

    @Override
    public final void run() {
        // A timeout firing after the load finished or was cancelled returns here. cancel() repeats
        // the check atomically, so a race between the two still reports once.
        if (!renderer.pendingLoad.get()) {
            return;
        }

        AdLog.info("Timed out waiting for WebView to finish loading.");
        renderer.cancel();
    }
}
