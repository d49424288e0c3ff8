/*
 * Wraps a hidden ad web view behind a script and message API. Loading and evaluation calls are
 * handed to runOnUiThread, so they run on the main thread. The dispatch methods pass through
 * JsBridge, which builds the JavaScript text and calls back into dispatchRaw. Message callbacks
 * are wrapped in a JsMessageCallback when added and found by a CallbackMatcher when removed, so
 * the same handler object must be passed to both calls.
 */
package video.videoeditor.slideshow.withmusicvideo;

import android.support.annotation.Keep;
import android.content.Context;

import java.util.Map;

import javax.annotation.ParametersAreNonnullByDefault;

import org.json.JSONObject;

@ParametersAreNonnullByDefault
@Keep
public final class AdWebViewController implements JsMessageChannel, AdWebViewApi {

  /**
   * Package-private so LoadDataRunnable can reach the view directly.
   */
  final AdWebView webView;
  private final Context context;

  public AdWebViewController(
          Context context,
          SdkVersionInfo sdkVersionInfo,
          AdConfig adConfig,
          ServiceContainer serviceContainer)
          throws DataException {

    // Make sure settings are initialized.
    AdSettings.initialize();

    this.context = context;

    // Builds the view at the default ad size with the thread provider from ThreadProvider.
    webView = AdWebViewFactory.create(
            context,
            AdSize2.getDefault(),
            "",
            false,
            false,
            adConfig,
            sdkVersionInfo,
            null,
            null,
            null,
            ThreadProvider.get());

    // Tells Android this view does no drawing of its own, so its onDraw pass is skipped.
    webView.getView().setWillNotDraw(true);
  }

  /**
   * Runs the work at once when already on the main thread; otherwise it posts to
   * ActivityLauncher.handler and returns before the work has run.
   */
  private static void runOnUiThread(Runnable runnable) {
    FlagSource.ensureInitialized();
    if (Platform.isMainThread()) {
      runnable.run();
    } else {
      ActivityLauncher.handler.post(runnable);
    }
  }

  @Override
  public final WebViewClientProvider getWebViewClient() {
    // A new adapter is built on every call; nothing is cached.
    return new WebViewClientAdapter(this);
  }

  @Override
  public final void destroy() {
    webView.destroy();
  }

  @Override
  public final void loadScript(String url) {
    // The url becomes the src of the only script tag in an empty page; for example "a.js" yields
    // <script src="a.js">.
    String html = String.format(
            "<!DOCTYPE html><html><head><script src=\"%s\"></script></head><body></body></html>",
            url);
    runOnUiThread(new LoadDataRunnable(this, html));
  }

  @Override
  public final void dispatchStringEvent(String event, String value) {
    // JsBridge builds "event(value);" and sends it through dispatchRaw; event "f" with value "1"
    // gives "f(1);".
    JsBridge.sendStringEvent(this, event, value);
  }

  @Override
  public final void dispatchMapEvent(String event, Map params) {
    // If the map cannot be converted to JSON, JsBridge logs it and drops the event; otherwise it
    // continues through dispatchAfmaEvent.
    JsBridge.sendMapEvent(this, event, params);
  }

  @Override
  public final void dispatchAfmaEvent(String event, JSONObject params) {
    // Wraps params in a call to window.AFMA_ReceiveMessage with a no-op fallback; null params
    // become {}.
    JsBridge.sendAfmaEvent(this, event, params);
  }

  @Override
  public final void addMessageCallback(String eventName, GmsgHandler<? super AdWebViewHost> callback) {
    // The handler is wrapped so that removeMessageCallback can later find it through the wrapper's
    // handler field.
    webView.addJsMessageCallback(eventName, new JsMessageCallback(this, callback));
  }

  @Override
  public final void addCompletionListener(CompletionCallback completion) {
    // The completion callback is wrapped before it is registered.
    ListenerRegistry registry = webView.getListenerRegistry();
    registry.add(CompletionWrapper.wrap(completion));
  }

  @Override
  public final void dispatchRaw(String rawMessage) {
    // Every JsBridge path ends here, and the raw script always reaches the view on the main
    // thread.
    runOnUiThread(() -> webView.dispatchRaw(rawMessage));
  }


  @Override
  public final void dispatchJsonEvent(String eventCode, JSONObject message) {
    // A null message is sent as {}, so the call "ev" produces "ev({});".
    JsBridge.sendJsonEvent(this, eventCode, message);
  }

  @Override
  public final void removeMessageCallback(String eventName, GmsgHandler<? super AdWebViewHost> callback) {
    // Add created a fresh wrapper, so removal matches on equality of the wrapped handler instead
    // of on identity.
    CallbackMatcher matcher = new CallbackMatcher(callback);
    webView.removeJsMessageCallback(eventName, matcher);
  }

  @Override
  public final void evaluateJs(String js) {
    runOnUiThread(new ScriptRunnable(this, js));
  }

  @Override
  public final void loadUrl(String url) {
    runOnUiThread(new UrlRunnable(this, url));
  }
}
