/*
 * Holds a context together with the shared request config, version info and service container, and
 * builds ad loaders for a given ad unit id. Each loader it builds gets a new AdSize2 and the same
 * shared objects.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

@Keep
public final class AdLoaderFactory {
    private final Context context;
    private final AdRequestConfig adConfig;
    private final SdkVersionInfo settings;
    private final ServiceContainer dependencies;

    AdLoaderFactory(Context context, AdRequestConfig adConfig, SdkVersionInfo settings, ServiceContainer dependencies) {
        this.context = context;
        this.adConfig = adConfig;
        this.settings = settings;
        this.dependencies = dependencies;
    }

    public final Context getContext() {
        return context.getApplicationContext();
    }

    public final AdLoader createAdLoader(String adUnitId) {
        return new AdLoader(context, new AdSize2(), adUnitId, adConfig, settings, dependencies);
    }

    /**
     * Returns a new factory and leaves this one unchanged. The config, version info and container
     * are passed through as the same references.
     */
    public final AdLoaderFactory withApplicationContext() {
        return new AdLoaderFactory(context.getApplicationContext(), adConfig, settings, dependencies);
    }

    /**
     * Unlike createAdLoader, this passes the application context, so the loader does not receive
     * the stored context itself.
     */
    public final AdLoader createAppAdLoader(String adUnitId) {
        return new AdLoader(context.getApplicationContext(), new AdSize2(), adUnitId, adConfig, settings, dependencies);
    }
}
