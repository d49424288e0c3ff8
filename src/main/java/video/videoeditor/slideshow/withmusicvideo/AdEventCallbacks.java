/*
 * Callback contract for three ad lifecycle events: shown, dismissed and clicked.
 */
package video.videoeditor.slideshow.withmusicvideo;

public interface AdEventCallbacks {

    void onAdShown();

    void onAdDismissed();

    void onAdClicked();

}
