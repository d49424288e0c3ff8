/*
 * Adapts a CompletionCallback to EventCompletionListener and discards the event it receives.
 */
package video.videoeditor.slideshow.withmusicvideo;

final class CompletionListenerAdapter implements EventCompletionListener {

  private final CompletionCallback callback;

  CompletionListenerAdapter(CompletionCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void onCompleted(Event event) {
    callback.onComplete();
  }
}
