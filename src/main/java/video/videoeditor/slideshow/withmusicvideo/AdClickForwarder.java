/*
 * Adapts the click callback of AdClickListenerStub to an AdClickListener2 by passing each
 * onAdClicked() call straight through to the wrapped listener, with no state of its own.
 */
package video.videoeditor.slideshow.withmusicvideo;

/**
 * AdClickForwarder forwards onAdClicked() event to AdClickListener2.
 */
@AdsApi
public final class AdClickForwarder extends AdClickListenerStub {

  private final AdClickListener2 listener;

  public AdClickForwarder(AdClickListener2 listener) {
    this.listener = listener;
  }

  @Override
  public final void onAdClicked() {
    listener.onAdClicked();
  }
}
