package video.videoeditor.slideshow.withmusicvideo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import javax.annotation.concurrent.GuardedBy;

/**
 * An HTML ad renderer that uses a WebView to render ads.
 * While loading, the WebView is placed in a 1x1 {@link PopupWindow} off the screen.
 */
@AdsInternal
@TargetApi(19)
public final class PopupWebViewRenderer extends HtmlAdRenderer {
    /**
     * Guards popupWindow and popupCancelled, since dismissPopup may run while onBeforeLoad is
     * creating the popup.
     */
    private Object popupWindowLock = new Object();

    @GuardedBy("mPopupWindowLock")
    private PopupWindow popupWindow;

    @GuardedBy("mPopupWindowLock")
    private boolean popupCancelled = false;

    PopupWebViewRenderer(
            Context context,
            AdRequestHolder adRequest,
            AdWebView webView,
            AdRenderListener listener) {
        super(context, adRequest, webView, listener);
    }

    /**
     * Dismisses the popup.
     */
    private final void dismissPopup() {
        synchronized (popupWindowLock) {
            // The flag is set first, so an onBeforeLoad that runs after dismissal creates no
            // popup.
            popupCancelled = true;

            if (context instanceof Activity
                    && ((Activity) context).isDestroyed()) {
                // The activity is gone, so only drop the reference without touching the popup.
                popupWindow = null;
            } else if (popupWindow != null) {
                // Context not yet destroyed, so we can manually dismiss the popup if it is
                // showing.
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
                popupWindow = null;
            }
        }
    }

    @Override
    protected final void sendResult(int errorCode) {
        // The popup is dismissed before the listener receives the WebView. Called twice (cancel
        // leads here again), the second call only sets the flag.
        dismissPopup();
        super.sendResult(errorCode);
    }

    @Override
    public final void cancel() {
        // super.cancel() may call sendResult, which dismisses again. That finds popupWindow null
        // and only sets the flag.
        dismissPopup();
        super.cancel();
    }

    @Override
    protected final void onBeforeLoad() {
        // Only an Activity context gets a popup. Otherwise loading goes ahead without one.
        Window window = context instanceof Activity
                ? ((Activity) context).getWindow()
                : null;
        if (window == null) {
            return;
        }

        if (window.getDecorView() == null) {
            return;
        }

        if (((Activity) context).isDestroyed()) {
            return;
        }

        FrameLayout popupView = new FrameLayout(context);
        popupView.setLayoutParams(
                new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The WebView's view is placed in a full-size frame that becomes the popup's content.
        popupView.addView(
                webView.getView(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        // Show the WebView in a 1x1 popup at an offscreen position.
        synchronized (popupWindowLock) {
            if (popupCancelled) {
                // The popup window has already been cancelled so we don't do it now.
                return;
            }

            // At 1x1 and not focusable, with clipping disabled so it can sit at -1,-1, outside the
            // screen.
            popupWindow = new PopupWindow(
                    popupView, 1 /* width */, 1 /* height */, false /* focusable */);
            popupWindow.setOutsideTouchable(true);
            popupWindow.setClippingEnabled(false);

            AdLog.debug("Displaying the 1x1 popup off the screen.");
            try {
                // If showing fails, popupWindow stays null and loading continues without the
                // popup.
                popupWindow.showAtLocation(
                        window.getDecorView(), Gravity.NO_GRAVITY, -1 /* x */, -1 /* y */);
            } catch (Exception e) {
                // No need to dismiss popup window as it hasn't been showed
                popupWindow = null;
            }
        }
    }
}
