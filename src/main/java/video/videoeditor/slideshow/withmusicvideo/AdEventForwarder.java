/*
 * Relays every AdListenerStub callback to one wrapped AdListener. Each of the seven overrides
 * calls the listener method of the same name and passes the load-failure error code through
 * unchanged, adding no filtering, state or threading of its own.
 */
package video.videoeditor.slideshow.withmusicvideo;

/**
 * Forwards ad listener events.
 */
@AdsApi
public final class AdEventForwarder extends AdListenerStub {
  private final AdListener listener;

  /**
   * The listener is stored without a null check, so a null argument fails only later, when the
   * first callback arrives.
   */
  public AdEventForwarder(final AdListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onAdClosed() {
    this.listener.onAdClosed();
  }

  @Override
  public final void onAdFailedToLoad(final int errorCode) {
    this.listener.onAdFailedToLoad(errorCode);
  }

  @Override
  public final void onAdLeftApplication() {
    this.listener.onAdLeftApplication();
  }

  @Override
  public final void onAdLoaded() {
    this.listener.onAdLoaded();
  }

  @Override
  public final void onAdOpened() {
    this.listener.onAdOpened();
  }

  @Override
  public final void onAdClicked() {
    this.listener.onAdClicked();
  }

  @Override
  public final void onAdImpression() {
    this.listener.onAdImpression();
  }
}
