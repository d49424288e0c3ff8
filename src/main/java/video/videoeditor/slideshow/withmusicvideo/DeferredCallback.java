/*
 * An Action that, when executed, prepares AdSettings and then hands the stored callback to
 * ActivityLauncher, unless the settings are marked disabled.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class DeferredCallback implements Action {
    private final Settings settings;
    private final Runnable callback;

    DeferredCallback(Settings settings, Runnable callback) {
        this.settings = settings;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        Settings settings = this.settings;
        Runnable callback = this.callback;
        // The flag is read when execute runs, not when the object is built, so its value at run
        // time decides whether anything happens.
        if (settings.disabled)
            return;

        AdSettings.prepare();
        ActivityLauncher.launch(callback);
    }
}
