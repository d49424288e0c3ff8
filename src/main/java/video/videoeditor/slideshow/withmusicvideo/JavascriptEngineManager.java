/*
 * Owns the current JavaScript engine and its engineState, both guarded by lock, and creates
 * engines on demand. createEngine builds a web view on DirectExecutor, attaches completion,
 * /jsLoaded and /requestReload handlers, loads jsSource and posts a load timeout.
 * EngineLoadedHandler later resolves the engine, while checkLoaded, LoadTimeoutRunnable or a
 * creation error reject it; the callbacks attached to each new engine then make it current or
 * reset engineState to 1.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

import javax.annotation.ParametersAreNonnullByDefault;

/**
 * Creates the JS engine that runs the configured script and hands out references to it.
 */
@Keep
@ParametersAreNonnullByDefault
public final class JavascriptEngineManager {
    JsEngine engine;
    /**
     * Guards engine and engineState across caller, DirectExecutor and main-handler threads.
     */
    final Object lock;
    private final String jsSource;
    private final Context context;
    private final SdkVersionInfo versionInfo;
    /**
     * Applied when /jsLoaded arrives; a no-op unless the five-argument constructor sets it.
     */
    ValueListener<AdWebViewApi> webViewInitializer;
    private ValueListener<AdWebViewApi> webViewTeardown;
    // 0: loaded, 1: needs loading, 2: loading
    int engineState;

    public JavascriptEngineManager(Context context, SdkVersionInfo sdkVersionInfo, String jsSource) {
        this.engineState = 1;
        this.jsSource = jsSource;
        // Keeps the application context, which outlives any Activity passed in.
        this.context = context.getApplicationContext();
        this.versionInfo = sdkVersionInfo;
        this.lock = new Object();
        this.webViewInitializer = new NoOpListener<>();
        this.webViewTeardown = new NoOpListener<>();
    }

    public JavascriptEngineManager(Context context, SdkVersionInfo sdkVersionInfo, String jsSource, ValueListener<AdWebViewApi> webViewInit,
            ValueListener<AdWebViewApi> webViewTeardown) {
        this(context, sdkVersionInfo, jsSource);
        this.webViewInitializer = webViewInit;
        this.webViewTeardown = webViewTeardown;
    }

    /**
     * Returns a reference to the current engine, starting a new one if necessary.
     */
    public final EngineReference getEngineReference(AdConfig adConfig) {
        EngineReference engineReference;
        synchronized (this.lock) {
            // A missing engine, or one with status -1, is replaced before a reference is handed
            // out.
            if (this.engine == null || this.engine.getStatus() == -1) {
                this.engineState = 2;
                this.engine = createEngine(null);
                engineReference = this.engine.newReference();
            } else if (this.engineState == 0) {
                engineReference = this.engine.newReference();
            } else if (this.engineState == 1) {
                this.engineState = 2;
                createEngine(null);
                engineReference = this.engine.newReference();
            } else if (this.engineState == 2) {
                engineReference = this.engine.newReference();
            } else {
                engineReference = this.engine.newReference();
            }
        }
        return engineReference;
    }

    protected final JsEngine createEngine(AdConfig adConfig) {
        final JsEngine engineFuture = new JsEngine(this.webViewTeardown);
        // Building and loading run on DirectExecutor; the caller gets the unsettled engine back at
        // once.
        DirectExecutor.executor.execute(new Runnable() {
            @Override
            public final void run() {
                AdWebViewApi webViewController;
                try {
                    Context context = JavascriptEngineManager.this.context;
                    SdkVersionInfo versionInfo = JavascriptEngineManager.this.versionInfo;
                    if (FlagSource.store().get(FlagKeys.useEventHandlerEngine).booleanValue()) {
                        webViewController = new EventHandler(context, versionInfo);
                    } else {
                        webViewController = new AdWebViewController(context, versionInfo, adConfig, null);
                    }
                } catch (Throwable e) {
                    ClientLog.error("Error creating webview.", e);
                    AdSettings.exceptionReporter().report(e, "SdkJavascriptFactory.loadJavascriptEngine");
                    engineFuture.reject();
                    return;
                }
                webViewController.addCompletionListener(new EngineCompletionCallback(JavascriptEngineManager.this, engineFuture, webViewController));
                webViewController.addMessageCallback("/jsLoaded", new EngineLoadedHandler(JavascriptEngineManager.this, engineFuture, webViewController));
                // Filled after construction, so ReloadRequestHandler gets a holder that contains
                // that same handler.
                ValueHolder gmsgHandleMonitor = new ValueHolder<>();
                ReloadRequestHandler engineReloadHandler = new ReloadRequestHandler(JavascriptEngineManager.this, adConfig, webViewController, gmsgHandleMonitor);
                gmsgHandleMonitor.set(engineReloadHandler);
                webViewController.addMessageCallback("/requestReload", engineReloadHandler);
                // Example: "engine.js" goes to loadScript, "<html><body>…" to evaluateJs, anything
                // else to loadUrl; a string matching both tests counts as a script file.
                if (jsSource.endsWith(".js")) {
                    webViewController.loadScript(jsSource);
                } else if (jsSource.startsWith("<html>")) {
                    webViewController.evaluateJs(jsSource);
                } else {
                    webViewController.loadUrl(jsSource);
                }
                // LoadTimeoutRunnable does nothing if by then the engine's status is -1 or 1.
                ActivityLauncher.mainHandler.postDelayed(new LoadTimeoutRunnable(JavascriptEngineManager.this, engineFuture, webViewController), JsEngineTimeouts.LOAD_TIMEOUT_MS);
            }
        });
        // Success makes this engine current; failure resets engineState to 1 and marks it
        // destroyable.
        engineFuture.then(new EngineSuccessCallback(this, engineFuture), new EngineFailureCallback(this, engineFuture));
        return engineFuture;
    }

    final void checkLoaded(JsEngine engineFuture, AdWebViewApi webViewController) {
        synchronized (this.lock) {
            // Same lock and status guard as EngineLoadedHandler and LoadTimeoutRunnable, so these
            // act on one engine one at a time.
            if (engineFuture.getStatus() == -1 || engineFuture.getStatus() == 1) {
                return;
            }
            engineFuture.reject();
            DirectExecutor.executor.execute(CompletionDestroyer.forWebView(webViewController));
            ClientLog.log("Could not receive loaded message in a timely manner. Rejecting.");
        }
    }
}
