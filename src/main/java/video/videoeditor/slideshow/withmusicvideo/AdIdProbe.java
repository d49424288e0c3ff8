/*
 * Fills a shared ProbeResult with an advertising identifier. When the context says to skip,
 * execute runs the base flow, whose runLookup reads the AdInfoClient if ad ID is enabled or
 * otherwise invokes the looked-up method with the Android context. When the context does not say
 * to skip, execute only reads the client, and only if ad ID is enabled. All writes to the result
 * happen while its monitor is held.
 */
package video.videoeditor.slideshow.withmusicvideo;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;

public final class AdIdProbe extends ProbeTask {
    /**
     * Leaves the result untouched when there is no client, when the parsed ID is null, or when
     * getInfo throws IOException. Otherwise it stores the ID, the enabled flag and source 5
     * together.
     */
    private void applyCachedResult() {
        AdInfoClient adInfoClient = this.context.getAdInfoClient();
        if (adInfoClient == null) {
            return;
        }
        try {
            AdInfoClient.AdInfo info = adInfoClient.getInfo();
            String parse = AdIdParser.parse(info.getId());
            if (parse != null) {
                synchronized (this.result) {
                    this.result.adId = parse;
                    this.result.adIdEnabled = info.isEnabled();
                    this.result.source = 5;
                }
            }
        } catch (IOException unused) {
        }
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    public final Object call() {
        return execute();
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    public final Void execute() {
        if (this.context.shouldSkip()) {
            return super.execute();
        }
        if (this.context.isAdIdEnabled()) {
            applyCachedResult();
        }
        return null;
    }

    @Override // video.videoeditor.slideshow.withmusicvideo.ProbeTask
    protected final void runLookup() throws IllegalAccessException, InvocationTargetException {
        if (this.context.isAdIdEnabled()) {
            applyCachedResult();
            return;
        }
        synchronized (this.result) {
            this.result.adId = (String) this.method.invoke(null, this.context.getContext());
        }
    }

    public AdIdProbe(ProbeContext context, String className, String methodName, ProbeResult result, int stats, int unused) {
        // The last argument is ignored, and event id 24 is always passed to the base.
        super(context, className, methodName, result, stats, 24);
    }
}
