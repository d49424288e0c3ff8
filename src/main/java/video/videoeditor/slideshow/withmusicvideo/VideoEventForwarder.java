package video.videoeditor.slideshow.withmusicvideo;

/**
 * Forwards ad metadata changes to the listener, if there is one.
 */
@AdsApi
public final class VideoEventForwarder extends AdMetadataListenerStub {
  private final AdMetadataChangedListener listener;

  public VideoEventForwarder(final AdMetadataChangedListener listener) {
    this.listener = listener;
  }

  @Override
  public final void onAdMetadataChanged() {
    // The listener may be null; metadata changes are then dropped silently.
    if (this.listener != null) {
      this.listener.onAdMetadataChanged();
    }
  }
}
