/*
 * Lazily creates one JsEngineFactory under a lock and returns it on every later call, whose
 * arguments are then ignored; the source comes from the jsEngineSource flag.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;
import javax.annotation.concurrent.GuardedBy;

@ParametersAreNonnullByDefault
@Keep
public final class JsEngineProvider {
    private final Object lock;
    @GuardedBy("mLock")
    private JsEngineFactory factory;

    public JsEngineProvider() {
        this.lock = new Object();
    }

    public final JsEngineFactory getFactory(Context context, SdkVersionInfo sdkVersionInfo) {
        synchronized (this.lock) {
            if (this.factory == null) {
                // Prefers the application context, falling back to the given one when
                // getApplicationContext returns null.
                Context applicationContext = context.getApplicationContext();
                if (applicationContext != null) {
                    context = applicationContext;
                }
                this.factory = new JsEngineFactory(context, sdkVersionInfo, FlagSource.store().get(FlagKeys.jsEngineSource));
            }
            return this.factory;
        }
    }
}
