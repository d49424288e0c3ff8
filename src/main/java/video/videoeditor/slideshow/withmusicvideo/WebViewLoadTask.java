/*
 * Loads an ad for one request holder by one of two paths. When the request is enabled and a loaded
 * listener is set, it sends a parcel with the resolved URL and payload over a remote call and
 * stops. Otherwise, or if that call throws, it builds a webview with touch and click handlers and
 * stores a renderer from the factory in the session state.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.os.RemoteException;

final class WebViewLoadTask implements Runnable {
    final AdManager adManager;
    final AdClickListener listener;
    final AdRequestHolder response;
    private final SignalsProvider signalsProvider;

    WebViewLoadTask(AdManager adManager2, AdRequestHolder adRequestHolder, AdClickListener adClickListener, SignalsProvider signalsProvider2) {
        this.adManager = adManager2;
        this.response = adRequestHolder;
        this.listener = adClickListener;
        this.signalsProvider = signalsProvider2;
    }

    @Override
    public final void run() {
        String resolveUrl;
        // Both checks must pass; a disabled request or a missing loaded listener goes straight to
        // the webview path.
        if (this.response.request.enabled && this.adManager.sessionState.loadedListener != null) {
            if (this.response.request.url != null) {
                Validators.ensureMainLooper();
                resolveUrl = ActivityLauncher.resolveUrl(this.response.request.url);
            } else {
                resolveUrl = null;
            }
            AdLoadedParcel adLoadedParcel = new AdLoadedParcel(this.adManager, resolveUrl, this.response.request.payload);
            // loadState 1 marks the remote path; the webview path below sets it back to 0.
            this.adManager.sessionState.loadState = 1;
            try {
                this.adManager.remoteCallFailed = false;
                this.adManager.sessionState.loadedListener.notifyLoaded(adLoadedParcel);
                // Success returns early; a RemoteException sets remoteCallFailed and falls through
                // to the webview path instead.
                return;
            } catch (RemoteException e) {
                Log2.d("#007 Could not call remote method.", e);
                this.adManager.remoteCallFailed = true;
            }
        }
        NavigationTracker navigationTracker = new NavigationTracker(this.adManager.sessionState.context, this.listener, this.response.request.config);
        AdWebView createWebView;
        try {
            createWebView = this.adManager.createWebView(this.response, navigationTracker, this.listener);
        } catch (DataException e2) {
            Log2.b("Could not obtain webview.", e2);
            // The empty response is delivered later through the handler, and nothing more is set
            // up for this load.
            ActivityLauncher.handler.post(new LoadErrorNotifier(this));
            return;
        }
        // Touch and click share one tracker, so either gesture calls optOut and notifies the
        // listener.
        createWebView.setOnTouchListener(new WebViewTouchListener(this, navigationTracker));
        createWebView.setOnClickListener(new WebViewClickListener(this, navigationTracker));
        this.adManager.sessionState.loadState = 0;
        AdSessionState adSessionState = this.adManager.sessionState;
        Validators.prepare();
        adSessionState.renderer = AdRendererFactory.create(this.adManager.sessionState.context, this.adManager, this.response, this.adManager.sessionState.adConfig, createWebView, this.adManager.clientListener, this.adManager, this.signalsProvider);
    }
}
